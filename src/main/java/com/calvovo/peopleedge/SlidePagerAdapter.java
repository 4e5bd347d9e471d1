package com.calvovo.peopleedge;

import android.support.v4.app.Fragment;
import android.support.v4.app.ah;
import android.support.v4.app.x;

class SlidePagerAdapter extends ah {
   final MainActivity activity;

   public SlidePagerAdapter(MainActivity activity, x fm) {
      super(fm);
      this.activity = activity;
   }

   /**
    * pos indexes imageIds, titles and contents together, so the three arrays must line up for
    * every pos used.
    */
   public Fragment a(int pos) {
      return SlidePageFragment.newInstance(MainActivity.imageIds[pos], MainActivity.titles[pos], MainActivity.contents[pos]);
   }

   public int b() {
      return 2;
   }
}
