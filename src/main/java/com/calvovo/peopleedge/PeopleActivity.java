/*
 * Lets the user fill the five contact slots kept in AppSettings: all pick buttons share one
 * ContactPickClickListener and all clear buttons one ContactClearClickListener. A picked contact
 * arrives in onActivityResult with request code 1001 and is stored by display name, and
 * refreshSlot redraws a slot from whatever ContactUtils.loadContact finds for that name.
 * selectedIndex carries the slot being filled across the pick and across recreation of the
 * activity, and refreshAll redraws every slot and asks an enabled overlay to reload.
 */
package com.calvovo.peopleedge;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.edgescreen.calvovo.R;

/**
 * Settings screen with five contact slots. Each slot shows its contact's name with the photo or
 * initial, or an "Add contact" prompt when it is empty.
 */
public class PeopleActivity extends Activity {
	/**
	 * Slot the next picked contact fills; kept in the saved state, since the activity can be
	 * recreated while the chooser is open.
	 */
	int selectedIndex;
	View[] pickButtons;
	ImageButton[] clearButtons;
	private TextView[] iconTexts;
	private TextView[] nameTexts;
	/**
	 * One instance of each listener serves all five buttons of its kind.
	 */
	private final View.OnClickListener pickClickListener = new ContactPickClickListener(this);
	private final View.OnClickListener clearClickListener = new ContactClearClickListener(this);

	/**
	 * A slot whose contact is gone from the phone is cleared, so it shows as empty.
	 */
	void refreshSlot(int index) {
		ContactData contact = ContactUtils.loadContact(this, index);
		if (contact == null) {
			// Clearing the name makes later loads of this slot return null at once, without a
			// contacts query.
			AppSettings.setContact(index, "");
		}
		nameTexts[index].setText(contact == null ? "Add contact" : contact.getName());
		clearButtons[index].setVisibility(contact == null ? View.GONE : View.VISIBLE);
		if (contact != null && contact.getPhoto() != null) {
			iconTexts[index].setText("");
			// The photo is cropped to its centred circle at its own size; unlike toIconBitmap,
			// nothing scales it.
			iconTexts[index].setBackground(new BitmapDrawable(getResources(), ContactUtils.getCircleBitmap(contact.getPhoto())));
		} else {
			// Upper-cased first letter, so "anna" shows "A"; loadContact never returns an empty
			// name, since it returns null for "".
			iconTexts[index].setText(contact == null ? "+" : contact.getName().substring(0, 1).toUpperCase());
			// mutate, or the five slots would share one tint.
			Drawable drawable = getResources().getDrawable(R.drawable.shape_white_circle).mutate();
			// The slot's colour from AppSettings, painted by SRC_ATOP only over the circle's
			// opaque pixels.
			drawable.setColorFilter(AppSettings.getColor(index), PorterDuff.Mode.SRC_ATOP);
			iconTexts[index].setBackground(drawable);
		}
	}

	/**
	 * Redraws the five slots and, while the overlay is enabled, asks its service to reload.
	 */
	void refreshAll() {
		for (int i = 0; i < 5; i++) {
			refreshSlot(i);
		}
		// Only sent while enabled, so a refresh never starts a stopped overlay.
		if (AppSettings.isEnabled()) {
			startService(new Intent(this, SystemOverlayService.class).putExtra("extra_refresh_data", -1).putExtra("action", 1));
		}
	}

	/**
	 * The picked contact's display name goes into selectedIndex, unless a slot holds it already.
	 */
	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent intent) {
		super.onActivityResult(reqCode, resultCode, intent);
		if (reqCode == 1001 && resultCode == RESULT_OK) {
			// Asks the picked contact's URI for its display name only, since slots store names,
			// not ids.
			Cursor cursor = getContentResolver().query(intent.getData(), new String[] { ContactsContract.Contacts.DISPLAY_NAME }, null, null, null);
			if (cursor.moveToFirst()) {
				String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
				// When containsContact reports the name, the pick is dropped and nothing is
				// redrawn.
				if (!AppSettings.containsContact(name)) {
					AppSettings.setContact(selectedIndex, name);
					refreshAll();
				}
			}
			cursor.close();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("selected_index", selectedIndex);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Restores the slot chosen before recreation, so the chooser's result lands in the
			// right slot.
			selectedIndex = savedInstanceState.getInt("selected_index");
		}
		setContentView(R.layout.activity_people);
		pickButtons = new View[] {
			findViewById(R.id.pick_0), findViewById(R.id.pick_1), findViewById(R.id.pick_2),
			findViewById(R.id.pick_3), findViewById(R.id.pick_4)
		};
		clearButtons = new ImageButton[] {
			(ImageButton) findViewById(R.id.clear_0), (ImageButton) findViewById(R.id.clear_1), (ImageButton) findViewById(R.id.clear_2),
			(ImageButton) findViewById(R.id.clear_3), (ImageButton) findViewById(R.id.clear_4)
		};
		iconTexts = new TextView[] {
			(TextView) findViewById(R.id.icon_0), (TextView) findViewById(R.id.icon_1), (TextView) findViewById(R.id.icon_2),
			(TextView) findViewById(R.id.icon_3), (TextView) findViewById(R.id.icon_4)
		};
		nameTexts = new TextView[] {
			(TextView) findViewById(R.id.name_0), (TextView) findViewById(R.id.name_1), (TextView) findViewById(R.id.name_2),
			(TextView) findViewById(R.id.name_3), (TextView) findViewById(R.id.name_4)
		};
		for (int i = 0; i < 5; i++) {
			pickButtons[i].setOnClickListener(pickClickListener);
			clearButtons[i].setOnClickListener(clearClickListener);
			// This first draw can also clear slots whose contact has left the phone, but unlike
			// refreshAll it does not notify the overlay.
			refreshSlot(i);
		}
	}
}
