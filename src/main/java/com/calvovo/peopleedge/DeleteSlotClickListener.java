package com.calvovo.peopleedge;

import android.view.View;

class DeleteSlotClickListener implements View.OnClickListener {
   final AppActivity activity;

   DeleteSlotClickListener(AppActivity activity) {
      this.activity = activity;
   }

   /**
    * Empties the slot whose delete button was tapped, redraws it and tells the overlay.
    */
   public void onClick(View v) {
      for(int i = 0; i < 5; ++i) {
         if(v == activity.deleteButtons[i]) {
            AppSettings.setAppName(i, "");
            activity.refreshSlot(i);
            activity.notifyOverlayRefresh();
            break;
         }
      }
   }
}
