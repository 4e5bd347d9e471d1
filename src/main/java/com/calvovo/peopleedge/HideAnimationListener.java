/*
 * Finishes a hide. When the slide-out started by hidePanel ends, the panel is set GONE and then
 * its callback is told that it is hidden. Start and repeat events do nothing.
 */
package com.calvovo.peopleedge;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener
  implements Animation.AnimationListener
{
  final PeopleEdgeView panel;

  HideAnimationListener(PeopleEdgeView paramPeopleEdgeView)
  {
    this.panel = paramPeopleEdgeView;
  }

  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    this.panel.setVisibility(View.GONE);
    this.panel.callback.onHidden();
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
