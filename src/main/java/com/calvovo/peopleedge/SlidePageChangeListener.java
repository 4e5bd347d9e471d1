/*
 * Keeps the page dots in step with the pager: every dot is deselected, then the dot at the
 * selected index is marked, so pos must fall within dots.
 */
package com.calvovo.peopleedge;

import android.support.v4.view.ViewPager;

class SlidePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
   final MainActivity activity;

   SlidePageChangeListener(MainActivity activity) {
      this.activity = activity;
   }

   public void onPageSelected(int pos) {
      for(int i = 0; i < this.activity.dots.length; ++i) {
         this.activity.dots[i].setSelected(false);
      }

      this.activity.dots[pos].setSelected(true);
   }
}
