package com.calvovo.peopleedge;

import android.view.MenuItem;

class SearchExpandListener implements MenuItem.OnActionExpandListener {
   final AppListActivity activity;

   SearchExpandListener(AppListActivity activity) {
      this.activity = activity;
   }

   public boolean onMenuItemActionExpand(MenuItem item) {
      return true;
   }

   /**
    * Shows the whole list again. The adapter is null while the apps are still loading.
    */
   public boolean onMenuItemActionCollapse(MenuItem item) {
      if(activity.appListAdapter != null) {
         activity.appListAdapter.filter("");
      }
      return true;
   }
}
