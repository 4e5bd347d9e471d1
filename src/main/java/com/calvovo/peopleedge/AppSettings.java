/*
 * Keeps the edge panel's settings in the default SharedPreferences behind static getters and
 * setters. init must run before any other method, since every accessor reads prefs and the
 * counters read arrays that init loads. Five contact slots and five app slots are cached in memory
 * as strings, with the empty string meaning an unused slot. Each slot's item list (up to four
 * ints) and its action addresses live only in preferences. Handedness is cached too, so
 * isRightHand reads memory, while the other flags and floats read preferences on each call.
 */
package com.calvovo.peopleedge;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;

public class AppSettings {
   /**
    * Three five-entry colour tables indexed by mode; getColor falls back to alternateColors when
    * no color_<mode> key is stored, so mode must be 0 to 4.
    */
   public static final int[] accentColors = new int[]{-14575885, -12275712, -151040, -37617, -4840779};
   public static final int[] alternateColors = new int[]{-14575885, -11751600, -26624, -43230, -10011977};
   public static final int[] defaultColors = new int[]{-15108398, -13070788, -689152, -1684967, -11457112};
   /**
    * Default item list for a slot: three items and then -1, which getItems treats as an empty
    * position, so a fresh slot yields [0, 1, 2].
    */
   public static final Integer[] defaultItems = new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(-1)};
   private static SharedPreferences prefs;
   private static boolean rightHand;
   private static String[] contactNames;
   private static String[] appNames;

   /**
    * Counts non-empty cached contact names; a slot cleared with setContact(i, "") is not counted.
    */
   public static int countContacts() {
      int count = 0;

      for(int i = 0; i < 5; ++i) {
         if(!contactNames[i].equals("")) {
            ++count;
         }
      }

      return count;
   }

   /**
    * Returns null when no address was stored for this slot and item.
    */
   public static String getActionAddress(int index, int item) {
      return prefs.getString("actionAddress_" + index + "_" + item, null);
   }

   public static void setHandlePos(float ratio) {
      prefs.edit().putFloat("handlePos", ratio).apply();
   }

   /**
    * Removes the action keys for items 0 through 6 of the slot, applying one edit per key.
    */
   public static void clearActions(int index) {
      for(int i = 0; i < 7; ++i) {
         prefs.edit().remove("actionAddress_" + index + "_" + i).apply();
      }

   }

   public static void setActionAddress(int index, int item, String address) {
      prefs.edit().putString("actionAddress_" + index + "_" + item, address).apply();
   }

   /**
    * Assigning a contact resets the slot: the name is cached and stored, the item list goes back
    * to defaultItems and all seven action addresses are removed. Clearing a slot takes the same
    * path with an empty name.
    */
   public static void setContact(int index, String name) {
      contactNames[index] = name;
      prefs.edit().putString("contact_" + index, name).apply();
      saveItems(index, new ArrayList(Arrays.asList(defaultItems)));
      clearActions(index);
   }

   /**
    * Always writes exactly four positions; with items [5, 2] the stored values are 5, 2, -1, -1.
    * Entries past the fourth are ignored.
    */
   public static void saveItems(int index, ArrayList items) {
      int count = items.size();

      // unused slots are stored as -1
      for(int i = 0; i < 4; ++i) {
         if(i < count) {
            prefs.edit().putInt("items_" + index + "_" + i, ((Integer)items.get(i)).intValue()).apply();
         } else {
            prefs.edit().putInt("items_" + index + "_" + i, -1).apply();
         }
      }

   }

   /**
    * Must be called before any other member; loads both name caches from preferences, and
    * handedness defaults to right.
    */
   public static void init(Context context) {
      prefs = PreferenceManager.getDefaultSharedPreferences(context);
      contactNames = loadContacts();
      appNames = loadApps();
      rightHand = prefs.getBoolean("isRightHand", true);
   }

   public static void setPeopleFirst(boolean isPeopleFirst) {
      prefs.edit().putBoolean("isPeopleFirst", isPeopleFirst).apply();
   }

   /**
    * Exact string match against the five cached names; an empty string returns true whenever any
    * slot is empty.
    */
   public static boolean containsContact(String displayName) {
      boolean found = false;

      for(int i = 0; i < 5; ++i) {
         if(contactNames[i].equals(displayName)) {
            found = true;
            break;
         }
      }

      return found;
   }

   /**
    * Reads four positions, each defaulting to defaultItems, and skips -1, so the list has 0 to 4
    * entries; a never-saved slot gives [0, 1, 2].
    */
   public static ArrayList getItems(int index) {
      ArrayList items = new ArrayList();

      for(int i = 0; i < 4; ++i) {
         int item = prefs.getInt("items_" + index + "_" + i, defaultItems[i].intValue());
         if(item != -1) {
            items.add(Integer.valueOf(item));
         }
      }

      return items;
   }

   public static void setHandleHeight(float height) {
      prefs.edit().putFloat("handleHeight", height).apply();
   }

   public static void setAppName(int index, String name) {
      appNames[index] = name;
      prefs.edit().putString("app_" + index, name).apply();
   }

   public static void setEnabled(boolean isEnabled) {
      prefs.edit().putBoolean("isEnable", isEnabled).apply();
   }

   /**
    * Same exact match as containsContact, over the cached app names.
    */
   public static boolean containsApp(String packName) {
      boolean found = false;

      for(int i = 0; i < 5; ++i) {
         if(appNames[i].equals(packName)) {
            found = true;
            break;
         }
      }

      return found;
   }

   /**
    * Unset keys load as empty strings, so this path never puts null in the cache.
    */
   public static String[] loadContacts() {
      String[] names = new String[5];

      for(int i = 0; i < 5; ++i) {
         String key = "contact_" + i;
         names[i] = prefs.getString(key, "");
      }

      return names;
   }

   public static int countApps() {
      int count = 0;

      for(int i = 0; i < 5; ++i) {
         if(!appNames[i].equals("")) {
            ++count;
         }
      }

      return count;
   }

   /**
    * Updates the cache as well as preferences so isRightHand sees the new value at once.
    */
   public static void setRightHand(boolean value) {
      rightHand = value;
      prefs.edit().putBoolean("isRightHand", value).apply();
   }

   public static void setHandleAlpha(float alpha) {
      prefs.edit().putFloat("handleAlpha", alpha).apply();
   }

   public static int getColor(int mode) {
      return prefs.getInt("color_" + mode, alternateColors[mode]);
   }

   public static String getContact(int index) {
      return contactNames[index];
   }

   public static String[] loadApps() {
      String[] names = new String[5];

      for(int i = 0; i < 5; ++i) {
         String key = "app_" + i;
         names[i] = prefs.getString(key, "");
      }

      return names;
   }

   public static String getAppName(int index) {
      return appNames[index];
   }

   public static boolean isForeground() {
      return prefs.getBoolean("isForeground", false);
   }

   public static void setForeground(boolean isForeground) {
      prefs.edit().putBoolean("isForeground", isForeground).apply();
   }

   public static boolean isPeopleFirst() {
      return prefs.getBoolean("isPeopleFirst", true);
   }

   public static boolean isEnabled() {
      return prefs.getBoolean("isEnable", true);
   }

   /**
    * The default 0.125 is a fraction of screen height, the same unit that the drag and save code
    * pass to setHandlePos.
    */
   public static float getHandlePos() {
      return prefs.getFloat("handlePos", 0.125F);
   }

   public static float getHandleHeight() {
      return prefs.getFloat("handleHeight", 0.0F);
   }

   public static float getHandleAlpha() {
      return prefs.getFloat("handleAlpha", 1.0F);
   }

   public static boolean isRightHand() {
      return rightHand;
   }
}
