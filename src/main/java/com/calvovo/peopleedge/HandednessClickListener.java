/*
 * Opens HandednessActivity from MainActivity, logs the tap, and passes the Handedness_Click tag
 * with the activity to AdConfig.showAds.
 */
package com.calvovo.peopleedge;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import very.important.AdConfig;

class HandednessClickListener implements View.OnClickListener {
   final MainActivity activity;

   HandednessClickListener(MainActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      activity.startActivity(new Intent(activity, HandednessActivity.class));
      Log.d("_MyLog:", "Handedness_Click");
      AdConfig.showAds("Handedness_Click", activity);
   }
}
