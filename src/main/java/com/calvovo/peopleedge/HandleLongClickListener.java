/*
 * A long press on the overlay handle sets the service's dragging flag, which OverlayTouchListener
 * reads to move the handle.
 */
package com.calvovo.peopleedge;

import android.view.View;

class HandleLongClickListener implements View.OnLongClickListener {
   final SystemOverlayService service;

   HandleLongClickListener(SystemOverlayService service) {
      this.service = service;
   }

   public boolean onLongClick(View v) {
      this.service.dragging = true;
      return true;
   }
}
