package com.calvovo.peopleedge;

class OverlayCallbackBridge implements PanelCallback {
   final SystemOverlayService service;

   OverlayCallbackBridge(SystemOverlayService service) {
      this.service = service;
   }

   /**
    * Every panel event triggers a full refreshPanel on the service.
    */
   public void onHidden() {
      this.service.refreshPanel();
   }
}
