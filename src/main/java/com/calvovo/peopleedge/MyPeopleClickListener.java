/*
 * Opens PeopleActivity from MainActivity, logs the tap under MyPeople_Click, and hands that tag
 * with the activity to AdConfig.showAds.
 */
package com.calvovo.peopleedge;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import very.important.AdConfig;

class MyPeopleClickListener implements View.OnClickListener {
   final MainActivity activity;

   MyPeopleClickListener(MainActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      activity.startActivity(new Intent(activity, PeopleActivity.class));
      Log.d("_MyLog:", "MyPeople_Click");
      AdConfig.showAds("MyPeople_Click", activity);
   }
}
