/*
 * Moves the handle preview in HandednessActivity vertically with the finger by setting
 * handleParams.topMargin.
 */
package com.calvovo.peopleedge;

import android.view.MotionEvent;
import android.view.View;

class HandleDragListener implements View.OnTouchListener {
   final HandednessActivity activity;

   HandleDragListener(HandednessActivity activity) {
      this.activity = activity;
   }

   public boolean onTouch(View v, MotionEvent event) {
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         // The touch point's offset inside the handle is kept so the handle does not jump to put
         // its top under the finger.
         this.activity.touchOffsetY = event.getY();
      }

      int nextY = (int)(event.getRawY() - activity.touchOffsetY) - this.activity.statusBarHeight;
      int minTop = -this.activity.statusBarHeight;
      // The lowest allowed top leaves room for the handle's full height of 82 dp plus twice the
      // size margin; with sizeRatio 0.5 that is 164 dp above the bottom, minus the status bar.
      int maxTop = this.activity.screenHeight - ContactUtils.dpToPx((this.activity.sizeRatio * 82.0F * 2.0F + 82.0F)) - this.activity.statusBarHeight;
      // keep the handle within the screen
      if(nextY < minTop) {
         nextY = minTop;
      }

      if(nextY > maxTop) {
         nextY = maxTop;
      }
      
      activity.handleParams.topMargin = nextY;
      activity.handleLayout.setLayoutParams(activity.handleParams);
      return true;
   }
}
