package com.calvovo.peopleedge;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

class AnimateOutListener
  implements Animation.AnimationListener
{
  final PeopleEdgeView panel;
  final int code;

  AnimateOutListener(PeopleEdgeView paramPeopleEdgeView, int paramInt)
  {
    this.panel = paramPeopleEdgeView;
    this.code = paramInt;
  }

  /**
   * Code 0 only hides the panel; 1 and 2 open the people and app screens for an empty slot, 3 the
   * screen of the current column, 4 launches the slot's app.
   */
  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    this.panel.setVisibility(View.GONE);
    this.panel.callback.onHidden();
    Intent localIntent = null;
    if ((this.code == 1) || ((this.code == 3) && (this.panel.peopleMode)))
      localIntent = new Intent(this.panel.context, PeopleActivity.class);
    else if ((this.code == 2) || (this.code == 3))
      localIntent = new Intent(this.panel.context, AppActivity.class);
    else if (this.code == 4)
      localIntent = this.panel.context.getPackageManager().getLaunchIntentForPackage(AppSettings.getAppName(this.panel.currentIndex));
    // Null for code 0, or for an app without a launcher activity.
    if (localIntent == null)
      return;
    // Started from the service's context, outside any task.
    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    this.panel.context.startActivity(localIntent);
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
