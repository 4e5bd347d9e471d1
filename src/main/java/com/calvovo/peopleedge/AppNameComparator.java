package com.calvovo.peopleedge;

import java.util.Comparator;

/**
 * Orders AppInfo by label, ignoring case.
 */
class AppNameComparator implements Comparator<AppInfo> {
   public int compare(AppInfo first, AppInfo second) {
      return first.getLabel().compareToIgnoreCase(second.getLabel());
   }
}
