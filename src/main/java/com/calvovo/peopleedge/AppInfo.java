/*
 * Holds, in final fields, one launchable app's package name, label and icon; LoadAppsTask builds
 * these, and the label drives sorting and filtering.
 */
package com.calvovo.peopleedge;

import android.graphics.drawable.Drawable;

class AppInfo {
   private final String packageName;
   private final String label;
   private final Drawable icon;

   AppInfo(String packageName, String label, Drawable icon) {
      this.packageName = packageName;
      this.label = label;
      this.icon = icon;
   }

   public String getPackageName() {
      return packageName;
   }

   public String getLabel() {
      return label;
   }

   public Drawable getIcon() {
      return icon;
   }
}
