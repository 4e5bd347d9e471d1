/*
 * Opens AppActivity from MainActivity, logs the tap under MyApp_Click, and hands that tag with the
 * activity to AdConfig.showAds.
 */
package com.calvovo.peopleedge;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import very.important.AdConfig;

class MyAppClickListener implements View.OnClickListener {
   final MainActivity activity;

   MyAppClickListener(MainActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      activity.startActivity(new Intent(activity, AppActivity.class));
      Log.d("_MyLog:", "MyApp_Click");
      AdConfig.showAds("MyApp_Click", activity);
   }
}
