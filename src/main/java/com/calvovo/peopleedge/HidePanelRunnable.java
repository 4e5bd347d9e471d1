package com.calvovo.peopleedge;

import android.view.View;

class HidePanelRunnable implements Runnable {
   final SystemOverlayService service;

   HidePanelRunnable(SystemOverlayService service) {
      this.service = service;
   }

   public void run() {
	   // GONE, so the view also stops taking layout space.
	   service.panelView.setVisibility(View.GONE);
   }
}
