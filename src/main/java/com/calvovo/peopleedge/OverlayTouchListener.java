/*
 * Handles touches on the floating handle owned by SystemOverlayService, and does nothing while
 * touchEnabled is false. In drag mode, which a long press sets, the window follows the finger and
 * the final position is saved as a fraction of screen height. Otherwise, a touch moving off the
 * handle towards the screen opens the panel and is consumed.
 */
package com.calvovo.peopleedge;

import android.view.MotionEvent;
import android.view.View;

class OverlayTouchListener implements View.OnTouchListener {
   final SystemOverlayService service;

   OverlayTouchListener(SystemOverlayService service) {
      this.service = service;
   }

   public boolean onTouch(View v, MotionEvent event) {
      boolean result = false;
      if(this.service.touchEnabled) {
         int action = event.getAction();
         if(action == MotionEvent.ACTION_DOWN) {
        	 service.touchStartY = event.getY();
         }

         if(this.service.dragging) {
            // Subtracting the down offset keeps the grab point under the finger; a final y of 480
            // on a 1920-pixel screen is saved as 0.25.
            int y = (int)(event.getRawY() - service.touchStartY);
            service.layoutParams.y = y;
            service.windowManager.updateViewLayout(service.overlayView, service.layoutParams);
            if(action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
               this.service.dragging = false;
               AppSettings.setHandlePos((float)y / this.service.getResources().getDisplayMetrics().heightPixels);
            }
         } else if(event.getX() < -ContactUtils.dpToPx(10.0F) && AppSettings.isRightHand() || event.getX() > ContactUtils.dpToPx(26.0F) && !AppSettings.isRightHand()) {
      	 // the touch left the handle towards the screen: open the panel
      	 service.showPanel(AppSettings.isPeopleFirst());
      	 result = true;
         }
      }

      return result;
   }
}
