/*
 * Supplies the intro pager's pages, building each from MainActivity's imageIds, titles and
 * contents at the same index. getCount is fixed at 2, so each of those arrays needs at least two
 * entries.
 */
package com.calvovo.peopleedge;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class SlidePagerAdapter extends FragmentPagerAdapter {
   final MainActivity activity;

   public SlidePagerAdapter(MainActivity activity, FragmentManager fm) {
      super(fm);
      this.activity = activity;
   }

   public Fragment getItem(int pos) {
      return SlidePageFragment.newInstance(MainActivity.imageIds[pos], MainActivity.titles[pos], MainActivity.contents[pos]);
   }

   public int getCount() {
      return 2;
   }
}
