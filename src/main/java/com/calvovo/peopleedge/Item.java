package com.calvovo.peopleedge;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A phone number or email address with its type label, handed to ListNumberActivity in a parcel.
 */
public class Item implements Parcelable {
   public static final Parcelable.Creator CREATOR = new ItemCreator();
   private final String type;
   private final String address;

   Item(String type, String address) {
      this.type = type;
      this.address = address;
   }

   Item(Parcel source) {
      this.type = source.readString();
      this.address = source.readString();
   }

   public String getType() {
      return type;
   }

   public String getAddress() {
      return address;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(type);
      dest.writeString(address);
   }
}
