/*
 * Fills the app picker's list in two steps: the background step builds activity.appList from the
 * package manager's launcher activities, and the UI-thread step wraps that list in an
 * AppListAdapter and sets it on the list view.
 */
package com.calvovo.peopleedge;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the launchable apps, sorted by label, off the UI thread, then installs the adapter.
 */
class LoadAppsTask extends AsyncTask<Integer, Void, Void> {
   final AppListActivity activity;

   LoadAppsTask(AppListActivity activity) {
      this.activity = activity;
   }

   protected Void doInBackground(Integer... params) {
      PackageManager packageManager = activity.getPackageManager();
      Intent intent = new Intent(Intent.ACTION_MAIN);
      intent.addCategory(Intent.CATEGORY_LAUNCHER);
      List infos = packageManager.queryIntentActivities(intent, 0);
      // Written to the activity's field here and read back in onPostExecute, which runs on the UI
      // thread after this method returns.
      activity.appList = new ArrayList();

      for(int i = 0; i < infos.size(); ++i) {
         ResolveInfo info = (ResolveInfo)infos.get(i);
         // One entry per launcher activity, so a package with two launcher activities appears
         // twice.
         activity.appList.add(new AppInfo(info.activityInfo.packageName, info.loadLabel(packageManager).toString(), info.loadIcon(packageManager)));
      }

      AppListActivity.sortList(activity.appList);
      return null;
   }

   protected void onPostExecute(Void result) {
      activity.appListAdapter = new AppListAdapter(activity, activity.appList);
      activity.listView.setAdapter(activity.appListAdapter);
   }
}
