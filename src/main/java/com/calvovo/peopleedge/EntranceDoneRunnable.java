package com.calvovo.peopleedge;

class EntranceDoneRunnable
  implements Runnable
{
  final PeopleEdgeView panel;

  EntranceDoneRunnable(PeopleEdgeView paramPeopleEdgeView)
  {
    this.panel = paramPeopleEdgeView;
  }

  /**
   * The entrance has ended, so switchSide fades single buttons again.
   */
  @Override
  public void run()
  {
    this.panel.ready = true;
  }
}
