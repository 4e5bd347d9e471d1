/*
 * Live-previews handle opacity. Seek progress read as a percentage becomes opacityRatio (progress
 * 40 gives 0.4) and the preview's alpha; SaveClickListener stores the ratio later.
 */
package com.calvovo.peopleedge;

import android.widget.SeekBar;

class HandleAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
   final HandednessActivity activity;

   HandleAlphaSeekListener(HandednessActivity activity) {
      this.activity = activity;
   }

   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      this.activity.opacityRatio = progress / 100.0F;
      activity.opacityText.setText(progress + "%");
      activity.handleView.setAlpha(this.activity.opacityRatio);
   }

   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
