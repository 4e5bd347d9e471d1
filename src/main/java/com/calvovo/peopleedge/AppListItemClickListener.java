/*
 * Ends the app picker by sending the tapped row's package name back to the calling screen under
 * the key extra_result.
 */
package com.calvovo.peopleedge;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AppListItemClickListener implements AdapterView.OnItemClickListener {
   final AppListActivity activity;

   AppListItemClickListener(AppListActivity activity) {
      this.activity = activity;
   }

   /**
    * Returns the tapped app's package name with RESULT_OK (-1).
    */
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Intent intent = new Intent();
      // getItemAtPosition reads the adapter's shown rows, so after filtering the position still
      // picks the app the user saw.
      intent.putExtra("extra_result", ((AppInfo)parent.getItemAtPosition(position)).getPackageName());
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
   }
}
