/*
 * Handles a tap on one of PeopleActivity's five pick buttons. An empty slot launches the system
 * contact picker for a result under request code 1001. A filled slot opens ContactDetailActivity
 * with the slot number as contact_index.
 */
package com.calvovo.peopleedge;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

class ContactPickClickListener implements View.OnClickListener {
   final PeopleActivity activity;

   ContactPickClickListener(PeopleActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      // If no button matches, selectedIndex keeps its previous value and that slot is used.
      for(int i = 0; i < 5; ++i) {
         if(v == activity.pickButtons[i]) {
            activity.selectedIndex = i;
            break;
         }
      }

      if(AppSettings.getContact(activity.selectedIndex).equals("")) {
         Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
         intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
         activity.startActivityForResult(intent, 1001);
         Toast.makeText(activity, "Pick a contact", Toast.LENGTH_SHORT).show();
      } else {
         Intent intent = new Intent(activity, ContactDetailActivity.class);
         intent.putExtra("contact_index", activity.selectedIndex);
         activity.startActivity(intent);
      }

   }
}
