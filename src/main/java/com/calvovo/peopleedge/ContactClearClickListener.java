/*
 * Empties the contact slot whose clear button was tapped. Through AppSettings.setContact this also
 * resets that slot's items and actions. It then refreshes that slot and the whole PeopleActivity
 * screen.
 */
package com.calvovo.peopleedge;

import android.view.View;

class ContactClearClickListener implements View.OnClickListener {
   final PeopleActivity activity;

   ContactClearClickListener(PeopleActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      int i = 0;

      while(i < 5) {
         if(v == activity.clearButtons[i]) {
            break;
         }
         ++i;
      }
      // fall back to the first slot when no button matched
      if(i >= 5) {
         i = 0;
      }
      AppSettings.setContact(i, "");
      this.activity.refreshSlot(i);
      this.activity.refreshAll();
   }
}
