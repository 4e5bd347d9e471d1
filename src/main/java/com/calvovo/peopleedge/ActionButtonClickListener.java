package com.calvovo.peopleedge;

import android.view.View;

class ActionButtonClickListener
  implements View.OnClickListener
{
  final PeopleEdgeView panel;

  ActionButtonClickListener(PeopleEdgeView paramPeopleEdgeView)
  {
    this.panel = paramPeopleEdgeView;
  }

  /**
   * Hides the panel first, then runs the action whose id matches the tapped button. refreshActions
   * fills the buttons in actionIds order, so index j maps to actionIds.get(j).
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
      if (paramView == this.panel.actionButtons[j])
      {
        i = ((Integer)this.panel.actionIds.get(j)).intValue();
        break;
      }
      j++;
    }
    // -1 means the view is none of the four buttons, so no action runs.
    if (i != -1)
      ContactUtils.performAction(this.panel.context, this.panel.contacts[this.panel.currentIndex], this.panel.currentIndex, i);
  }
}
