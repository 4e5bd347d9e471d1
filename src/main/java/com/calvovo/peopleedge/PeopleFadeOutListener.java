package com.calvovo.peopleedge;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class PeopleFadeOutListener
  implements Animation.AnimationListener
{
  final View layout;
  final View[] buttons;

  PeopleFadeOutListener(PeopleEdgeView paramPeopleEdgeView)
  {
    this(paramPeopleEdgeView.peopleLayout, paramPeopleEdgeView.peopleButtons);
  }

  PeopleFadeOutListener(View paramLayout, View[] paramButtons)
  {
    this.layout = paramLayout;
    this.buttons = paramButtons;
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
      this.buttons[i].clearAnimation();
      this.buttons[i].startAnimation(localAlphaAnimation);
    }
    this.layout.clearAnimation();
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
