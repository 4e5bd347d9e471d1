/*
 * Runs ContactUtils.prepareRestart on the target's context, then kills this app's own process.
 */
package com.calvovo.peopleedge;

import android.os.Process;

class RestartRunnable implements Runnable {
   final RestartTarget target;

   RestartRunnable(RestartTarget target) {
      this.target = target;
   }

   public void run() {
      ContactUtils.prepareRestart(target.context);
      Process.killProcess(Process.myPid());
   }
}
