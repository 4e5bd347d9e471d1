/*
 * Re-arms SettingsObserver after its one-second pause by setting the service's observerReady flag.
 */
package com.calvovo.peopleedge;

class ObserverResetRunnable implements Runnable {
   final SettingsObserver observer;

   ObserverResetRunnable(SettingsObserver observer) {
      this.observer = observer;
   }

   public void run() {
      observer.service.observerReady = true;
   }
}
