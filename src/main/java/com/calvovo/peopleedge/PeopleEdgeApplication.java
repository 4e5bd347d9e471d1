package com.calvovo.peopleedge;

import android.app.Application;

/**
 * Runs before any activity, service or receiver of the app, so AppSettings is ready for each start.
 */
public class PeopleEdgeApplication extends Application {
   public void onCreate() {
      super.onCreate();
      AppSettings.init(this);
   }
}
