package com.calvovo.peopleedge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Receives phone-call broadcasts. It sets the overlay service's call flag and runs
 * CallDelayRunnable 2000 ms after the last broadcast. Android makes a receiver for each broadcast,
 * so the handler is shared.
 */
public class CallAction extends BroadcastReceiver {
	private static final Handler handler = new Handler(Looper.getMainLooper());

	public void onReceive(Context context, Intent intent) {
		Log.d("zzz", "zzz phone call");
		SystemOverlayService.phoneCallActive = true;
		handler.removeCallbacksAndMessages(null);
		handler.postDelayed(new CallDelayRunnable(this), 2000L);
		ContactUtils.handlePhoneCall(context);
	}
}
