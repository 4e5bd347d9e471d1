package com.calvovo.peopleedge;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class PeopleFadeOutListener
  implements Animation.AnimationListener
{
  final PeopleEdgeView panel;

  PeopleFadeOutListener(PeopleEdgeView paramPeopleEdgeView)
  {
    this.panel = paramPeopleEdgeView;
  }

  /**
   * Moves the hiding from the faded column to its buttons, as the ready branch of switchSide
   * leaves it, so the next switch brings the column back.
   */
  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    localAlphaAnimation.setFillAfter(true);
    localAlphaAnimation.setDuration(0L);
    for (int i = 0; i < 6; i++)
    {
      this.panel.peopleButtons[i].clearAnimation();
      this.panel.peopleButtons[i].startAnimation(localAlphaAnimation);
    }
    this.panel.peopleLayout.clearAnimation();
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
