package com.calvovo.peopleedge;

class CallDelayRunnable implements Runnable {
   final CallAction action;

   CallDelayRunnable(CallAction action) {
      this.action = action;
   }

   /**
    * Ends the call flag that CallAction set 2000 ms before.
    */
   public void run() {
      SystemOverlayService.phoneCallActive = false;
   }
}
