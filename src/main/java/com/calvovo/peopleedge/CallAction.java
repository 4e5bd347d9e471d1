package com.calvovo.peopleedge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

/**
 * Receives phone-call broadcasts. It sets the overlay service's call flag and runs
 * CallDelayRunnable 2000 ms later.
 */
public class CallAction extends BroadcastReceiver {
	private final Handler handler;

	public CallAction() {
		handler = new Handler();
	}

	public void onReceive(Context context, Intent intent) {
		Log.d("zzz", "zzz phone call");
		SystemOverlayService.phoneCallActive = true;
		handler.removeCallbacks(null);
		handler.postDelayed(new CallDelayRunnable(this), 2000L);
		ContactUtils.handlePhoneCall(context);
	}
}
