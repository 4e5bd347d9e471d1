package com.calvovo.peopleedge;

/**
 * The app column's end of the whole-column fade, handled as PeopleFadeOutListener handles the
 * people column's.
 */
class AppFadeOutListener
  extends PeopleFadeOutListener
{
  AppFadeOutListener(PeopleEdgeView paramPeopleEdgeView)
  {
    super(paramPeopleEdgeView.appLayout, paramPeopleEdgeView.appIcons);
  }
}
