package com.calvovo.peopleedge;

import android.view.View;
import android.view.animation.Animation;

class ToggleAnimationListener
  implements Animation.AnimationListener
{
  final PeopleEdgeView panel;
  final boolean showing;

  ToggleAnimationListener(PeopleEdgeView paramPeopleEdgeView, boolean paramBoolean)
  {
    this.panel = paramPeopleEdgeView;
    this.showing = paramBoolean;
  }

  /**
   * Once the detail has faded out it goes GONE, so its action buttons no longer take taps.
   */
  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    if (!this.showing)
      this.panel.detailLayout.setVisibility(View.GONE);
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
