package com.calvovo.peopleedge;

import android.view.View;

class AppButtonClickListener
  implements View.OnClickListener
{
  final PeopleEdgeView panel;

  AppButtonClickListener(PeopleEdgeView paramPeopleEdgeView)
  {
    this.panel = paramPeopleEdgeView;
  }

  /**
   * Hides the panel first, then runs the action whose id matches the tapped button. refreshApps
   * fills the buttons in appIds order, so index j maps to appIds.get(j).
   */
  @Override
  public void onClick(View paramView)
  {
    this.panel.hidePanel();
    int i = -1;
    int j = 0;
    while (true)
    {
      if (j >= 4)
        break;
      if (paramView == this.panel.appActionButtons[j])
      {
        i = ((Integer)this.panel.appIds.get(j)).intValue();
        break;
      }
      j++;
    }
    // -1 means the view is none of the four buttons, so no action runs.
    if (i != -1)
      ContactUtils.performAction(this.panel.context, this.panel.contacts[this.panel.currentIndex], this.panel.currentIndex, i);
  }
}
