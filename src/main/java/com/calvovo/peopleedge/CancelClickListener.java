/*
 * Closes HandednessActivity without writing any settings, so preview changes made there are
 * dropped.
 */
package com.calvovo.peopleedge;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
   final HandednessActivity activity;

   CancelClickListener(HandednessActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      activity.finish();
   }
}
