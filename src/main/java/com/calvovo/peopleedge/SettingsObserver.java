/*
 * Handles content changes at most once per second. The first change clears observerReady,
 * schedules ObserverResetRunnable to set it again after 1000 ms, and asks the panel to check
 * contact versions, ignoring any exception; changes in between are dropped.
 */
package com.calvovo.peopleedge;

import android.database.ContentObserver;
import android.os.Handler;

class SettingsObserver extends ContentObserver {
   final SystemOverlayService service;

   SettingsObserver(SystemOverlayService service, Handler handler) {
      super(handler);
      this.service = service;
   }

   public void onChange(boolean selfChange) {
      super.onChange(selfChange);
      if(this.service.observerReady) {
         this.service.observerReady = false;
         new Handler().postDelayed(new ObserverResetRunnable(this), 1000L);

         try {
            this.service.panelView.checkContactVersions();
         } catch (Exception e) {
            ;
         }
      }

   }
}
