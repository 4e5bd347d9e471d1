/*
 * Robolectric test of the contact-slot screen: it fills slot 1 with a contact through a simulated
 * contact picker, checks the name and initial shown, then checks that a filled slot opens the
 * detail screen and that clearing empties both the view and the stored setting.
 */
package com.calvovo.peopleedge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import com.edgescreen.calvovo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PeopleActivityTest {
   /**
    * Reads the text of the view with this id, which must be a TextView or the cast throws.
    */
   static String text(Activity a, int id) {
      return ((TextView) a.findViewById(id)).getText().toString();
   }

   /**
    * Acts as the system picker: the click must have started an ACTION_PICK for result with request
    * code 1001, and that same intent is answered with RESULT_OK and the contact URI as data, so
    * the activity's result handling runs synchronously.
    */
   static void pick(PeopleActivity a, int slot, Uri contact) {
      a.findViewById(slot).performClick();
      ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
      assertEquals(1001, picker.requestCode);
      assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
      shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(contact));
   }

   @Test
   public void pickClearAndOpenSlots() {
      // The contact URI ends in the id the in-memory provider returned, so the activity can look
      // up "Ann" (phone "1", no email) through the resolver.
      Uri ann = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, TestContactsProvider.install().add("Ann", "1", null));
      PeopleActivity a = Robolectric.buildActivity(PeopleActivity.class).setup().get();
      pick(a, R.id.pick_1, ann);
      assertEquals("Ann", text(a, R.id.name_1));
      assertEquals("A", text(a, R.id.icon_1));
      // Picking the same contact again into slot 2 must leave slot 2 empty, so a contact is not
      // placed in two slots.
      pick(a, R.id.pick_2, ann);
      assertEquals("Add contact", text(a, R.id.name_2));
      // Once filled, the slot's button opens ContactDetailActivity with the slot number as
      // contact_index instead of starting the picker again.
      a.findViewById(R.id.pick_1).performClick();
      Intent detail = shadowOf(a).getNextStartedActivity();
      assertEquals(ContactDetailActivity.class.getName(), detail.getComponent().getClassName());
      assertEquals(1, detail.getIntExtra("contact_index", -1));
      // Clearing resets the label, hides the clear button and stores "" for slot 1.
      a.findViewById(R.id.clear_1).performClick();
      assertEquals("Add contact", text(a, R.id.name_1));
      assertEquals(View.GONE, a.findViewById(R.id.clear_1).getVisibility());
      assertEquals("", AppSettings.getContact(1));
   }
}
