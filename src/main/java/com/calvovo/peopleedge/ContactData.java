package com.calvovo.peopleedge;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * One contact as loaded by ContactUtils.loadContact: its id, name, photo (null when none), the
 * version of its first raw contact (-1 when none), and its phone numbers and emails as Items.
 */
class ContactData {
   private final String id;
   private final String name;
   private final Bitmap photo;
   private final int version;
   private final ArrayList phoneNumbers;
   private final ArrayList emails;

   ContactData(String id, String name, Bitmap photo, int version, ArrayList phoneNumbers, ArrayList emails) {
      this.id = id;
      this.name = name;
      this.photo = photo;
      this.version = version;
      this.phoneNumbers = phoneNumbers;
      this.emails = emails;
   }

   public String getId() {
      return id;
   }

   public String getName() {
      return name;
   }

   public Bitmap getPhoto() {
      return photo;
   }

   public int getVersion() {
      return version;
   }

   public ArrayList getPhoneNumbers() {
      return phoneNumbers;
   }

   public ArrayList getEmails() {
      return emails;
   }
}
