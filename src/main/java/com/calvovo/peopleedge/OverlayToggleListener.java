/*
 * Forwards the overlay switch's new checked state to MainActivity.toggleOverlay, whether the user
 * or code changed it.
 */
package com.calvovo.peopleedge;

import android.widget.CompoundButton;

class OverlayToggleListener implements CompoundButton.OnCheckedChangeListener {
   final MainActivity activity;

   OverlayToggleListener(MainActivity activity) {
      this.activity = activity;
   }

   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      activity.toggleOverlay(isChecked);
   }
}
