/*
 * Posted by showDetail after the detail's margin and name are set. It makes the detail visible,
 * toggles it in when expanded is true or out when false, and then flips expanded so the next run
 * reverses it.
 */
package com.calvovo.peopleedge;

import android.view.View;

class ShowDetailRunnable
  implements Runnable
{
  final PeopleEdgeView panel;

  ShowDetailRunnable(PeopleEdgeView paramPeopleEdgeView)
  {
    this.panel = paramPeopleEdgeView;
  }

  @Override
  public void run()
  {
    this.panel.detailLayout.setVisibility(View.VISIBLE);
    this.panel.animateToggle(this.panel.contentView, this.panel.expanded, true);
    this.panel.expanded = (!this.panel.expanded);
  }
}
