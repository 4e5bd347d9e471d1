/*
 * Starts SystemOverlayService when AppSettings reports the feature enabled and stops it otherwise,
 * for any broadcast received, since the intent is never checked.
 */
package com.calvovo.peopleedge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompleteReceiver extends BroadcastReceiver {
	public void onReceive(Context context, Intent intent) {
		Intent serviceIntent = new Intent(context, SystemOverlayService.class);
		if (AppSettings.isEnabled()) {
			context.startService(serviceIntent);
		} else {
			context.stopService(serviceIntent);
		}
	}
}
