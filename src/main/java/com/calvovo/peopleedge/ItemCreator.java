/*
 * Parcelable creator for Item: createFromParcel builds an Item through its Parcel constructor, and
 * newArray returns a typed Item array.
 */
package com.calvovo.peopleedge;

import android.os.Parcel;
import android.os.Parcelable;

class ItemCreator implements Parcelable.Creator {

	public Item createItem(Parcel source) {
		return new Item(source);
	}

	public Item[] newItemArray(int size) {
		return new Item[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createItem(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newItemArray(size);
	}

}
