/*
 * Animation listener tied to one PeopleEdgeView; its only effect is setting that view's
 * slotsTappable flag once the animation ends, while the start and repeat callbacks do nothing.
 */
package com.calvovo.peopleedge;

import android.view.animation.Animation;

class SwitchAnimationListener
  implements Animation.AnimationListener
{
  final PeopleEdgeView panel;

  SwitchAnimationListener(PeopleEdgeView paramPeopleEdgeView)
  {
    this.panel = paramPeopleEdgeView;
  }

  /**
   * The new column is in place, so taps are hit-tested again.
   */
  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    this.panel.slotsTappable = true;
  }

  @Override
  public void onAnimationRepeat(Animation paramAnimation)
  {
  }

  @Override
  public void onAnimationStart(Animation paramAnimation)
  {
  }
}
