package com.calvovo.peopleedge;

class OverlayCallbackBridge implements PanelCallback {
   final SystemOverlayService service;

   OverlayCallbackBridge(SystemOverlayService service) {
      this.service = service;
   }

   /**
    * Once the panel has slid out, the handle takes touches again.
    */
   public void onHidden() {
      this.service.enableTouch();
   }
}
