package com.calvovo.peopleedge;

class HideHandleRunnable implements Runnable {
   final SystemOverlayService service;

   HideHandleRunnable(SystemOverlayService service) {
      this.service = service;
   }

   public void run() {
	   // GONE (8), so the view also stops taking layout space.
	   service.panelView.setVisibility(8);
   }
}
