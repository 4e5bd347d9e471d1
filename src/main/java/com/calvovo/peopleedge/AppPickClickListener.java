/*
 * Handles a tap on one of AppActivity's five item buttons. It stores the tapped slot in
 * currentIndex, then opens AppListActivity for a result under request code 1002.
 */
package com.calvovo.peopleedge;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class AppPickClickListener implements View.OnClickListener {
   final AppActivity activity;

   AppPickClickListener(AppActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      // Buttons are matched by reference; if none matches, currentIndex keeps its previous value.
      for(int i = 0; i < 5; ++i) {
         if(v == activity.itemButtons[i]) {
            activity.currentIndex = i;
            break;
         }
      }

      Intent intent = new Intent(activity, AppListActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      activity.startActivityForResult(intent, 1002);
      Toast.makeText(activity, "Pick an application", Toast.LENGTH_SHORT).show();
   }
}
