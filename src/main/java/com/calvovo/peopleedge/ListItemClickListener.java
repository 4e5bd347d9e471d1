/*
 * Returns the tapped entry of ListNumberActivity to its caller with RESULT_OK. The item's address
 * goes in extra_result_address and the activity's actionType in extras_contact_action, then the
 * list closes.
 */
package com.calvovo.peopleedge;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
   final ListNumberActivity activity;

   ListItemClickListener(ListNumberActivity activity) {
      this.activity = activity;
   }

   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Intent intent = new Intent();
      intent.putExtra("extra_result_address", ((Item)activity.contactData.get(position)).getAddress());
      intent.putExtra("extras_contact_action", activity.actionType);
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
   }
}
