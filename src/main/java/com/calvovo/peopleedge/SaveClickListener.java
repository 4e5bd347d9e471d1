/*
 * Persists the HandednessActivity preview state through AppSettings. When the overlay is enabled,
 * it stops and restarts SystemOverlayService. It then closes the screen and passes
 * save_setting_Click to AdConfig.showAds.
 */
package com.calvovo.peopleedge;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import very.important.AdConfig;

class SaveClickListener implements View.OnClickListener {
   final HandednessActivity activity;

   SaveClickListener(HandednessActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
	   // topMargin is measured below the status bar, so the bar height is added back before
	   // dividing; a 300-pixel margin under a 60-pixel bar on a 1920-pixel screen saves 0.1875.
	   AppSettings.setHandlePos((float)(this.activity.handleParams.topMargin + this.activity.statusBarHeight) / this.activity.screenHeight);
	   AppSettings.setRightHand(this.activity.rightHanded);
	   AppSettings.setHandleAlpha(this.activity.opacityRatio);
	   AppSettings.setHandleHeight(this.activity.sizeRatio);
	   AppSettings.setForeground(this.activity.foregroundSwitch.isChecked());
      if(AppSettings.isEnabled()) {
         Intent intent = new Intent(activity, SystemOverlayService.class);
         this.activity.stopService(intent);		
		this.activity.startService(intent);
      }

      this.activity.finish();
      Log.d("_MyLog:", "save_setting_Click");
      AdConfig.showAds("save_setting_Click", activity);
   }
}
