/*
 * Passes each touch on the view it is attached to (the panel's root layout, in bindListeners) to
 * the panel's gesture detector. It returns whether the detector used the touch.
 */
package com.calvovo.peopleedge;

import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener
  implements View.OnTouchListener
{
  final PeopleEdgeView panel;

  GestureTouchListener(PeopleEdgeView paramPeopleEdgeView)
  {
    this.panel = paramPeopleEdgeView;
  }

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    return this.panel.gestureDetector.onTouchEvent(paramMotionEvent);
  }
}
