/*
 * Live-previews handle size in HandednessActivity: progress becomes sizeRatio, which is applied as
 * equal top and bottom margins on the handle view.
 */
package com.calvovo.peopleedge;

import android.widget.SeekBar;

class HandleSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
   final HandednessActivity activity;

   HandleSizeSeekListener(HandednessActivity activity) {
      this.activity = activity;
   }

   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // The ratio divides progress by 200, while the label adds 100; progress 100 gives sizeRatio
      // 0.5, a 41 dp margin on each side, and shows 150%.
      this.activity.sizeRatio = progress / 200.0F;
      activity.sizeText.setText((progress + 100) + "%");
      int h = ContactUtils.dpToPx(this.activity.sizeRatio * 82.0F);
      activity.handleViewParams.topMargin = h;
      activity.handleViewParams.bottomMargin = h;
      activity.handleView.setLayoutParams(activity.handleViewParams);
      // A larger handle can reach past the bottom, so the same maxTop bound as in
      // HandleDragListener is applied again here.
      int maxTop = this.activity.screenHeight - ContactUtils.dpToPx((this.activity.sizeRatio * 82.0F * 2.0F + 82.0F)) - this.activity.statusBarHeight;
      if(activity.handleParams.topMargin > maxTop) {
         activity.handleParams.topMargin = maxTop;
         activity.handleLayout.setLayoutParams(activity.handleParams);
      }

   }

   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
