/*
 * Robolectric tests of the contact detail screen for Ann, who sits in contact slot 0 of a test
 * contacts provider. They cover the addresses shown and how installed packages affect them, and
 * the cap on checked actions. They also cover picking a number through ListNumberActivity, inline
 * editing of Skype and email, the edit button, and the intents that ContactUtils.performAction
 * starts for each action.
 */
package com.calvovo.peopleedge;

import static com.calvovo.peopleedge.PeopleActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.edgescreen.calvovo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ContactDetailActivityTest {
   Application app = RuntimeEnvironment.getApplication();
   TestContactsProvider provider;
   long id;

   /**
    * Each test starts with Ann, with one phone number and one email, bound to slot 0 by name; id
    * is her contact id, used later to build the edit URI.
    */
   @Before
   public void setUp() {
      provider = TestContactsProvider.install();
      id = provider.add("Ann", "+1 555-01", "ann@x.org");
      AppSettings.setContact(0, "Ann");
   }

   /**
    * Registers bare packages so that the screen's checks for installed apps find them.
    */
   void install(String... packages) {
      for (String name : packages) {
         PackageInfo info = new PackageInfo();
         info.packageName = name;
         shadowOf(app.getPackageManager()).installPackage(info);
      }
   }

   /**
    * Opens the detail screen for the slot given in the contact_index extra.
    */
   ContactDetailActivity detail(int slot) {
      return Robolectric.buildActivity(ContactDetailActivity.class, new Intent(app, ContactDetailActivity.class).putExtra("contact_index", slot)).setup().get();
   }

   /**
    * Only WhatsApp and Telegram are installed, so Viber shows "Not installed !" and hides its
    * check, while WhatsApp reuses the phone number. Once the WhatsApp tap makes four actions (0 to
    * 3), the Telegram check is disabled. Unchecking the message action (1) re-enables it.
    */
   @Test
   public void showsAddressesAndKeepsFourActions() {
      install("com.whatsapp", "org.telegram.messenger");
      ContactDetailActivity a = detail(0);
      assertEquals("+1 555-01", text(a, R.id.phone_txt));
      assertEquals("ann@x.org", text(a, R.id.email_txt));
      assertEquals("+1 555-01", text(a, R.id.whatsapp_txt));
      assertEquals("Not installed !", text(a, R.id.viber_txt));
      assertEquals(View.INVISIBLE, a.findViewById(R.id.viber_check).getVisibility());
      a.findViewById(R.id.whatsapp_check).performClick();
      assertFalse(a.findViewById(R.id.telegram_check).isEnabled());
      assertEquals(Arrays.asList(0, 1, 2, 3), AppSettings.getItems(0));
      a.findViewById(R.id.message_check).performClick();
      assertTrue(a.findViewById(R.id.telegram_check).isEnabled());
      assertEquals(Arrays.asList(0, 2, 3), AppSettings.getItems(0));
      // Bob has no phone number, so his slot shows "Empty !" as the phone text.
      provider.add("Bob", null, "bob@x.org");
      AppSettings.setContact(1, "Bob");
      assertEquals("Empty !", text(detail(1), R.id.phone_txt));
   }

   @Test
   public void pickedNumberIsShownAndSaved() {
      // Adds a second number, 222, for Ann, so a picker is offered.
      provider.db.execSQL("INSERT INTO phones VALUES (?, '222', 3, null)", new Object[]{id});
      ContactDetailActivity a = detail(0);
      a.findViewById(R.id.phone_txt).performClick();
      ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
      // The result request is only recorded, so the picker is built from the intent it carries;
      // its title "Call" follows from the phone action.
      ListNumberActivity list = Robolectric.buildActivity(ListNumberActivity.class, request.intent).setup().get();
      assertEquals("Call", text(list, R.id.contact_name_txt));
      shadowOf((ListView) list.findViewById(R.id.list_view)).clickFirstItemContainingText("222");
      assertTrue(list.isFinishing());
      shadowOf(a).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
      // Idled because the screen may post the label update instead of setting it at once.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals("222", text(a, R.id.phone_txt));
      assertEquals("222", AppSettings.getActionAddress(0, 0));
   }

   /**
    * Skype text "ann.sk" is saved as action 6. The emptied email box leaves the shown address as
    * it was and stores nothing for action 2. Idling runs the posted label update. Back pressed
    * while editing closes the editor and does not finish the screen.
    */
   @Test
   public void inlineSkypeAndEmail() {
      install("com.skype.raider");
      ContactDetailActivity a = detail(0);
      a.findViewById(R.id.skype_txt).performClick();
      ((EditText) a.findViewById(R.id.skype_edit)).setText("ann.sk");
      a.findViewById(R.id.skype_done_button).performClick();
      a.findViewById(R.id.email_txt).performClick();
      ((EditText) a.findViewById(R.id.email_edit)).setText("");
      a.findViewById(R.id.email_done_button).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals("ann.sk", text(a, R.id.skype_txt));
      assertEquals("ann.sk", AppSettings.getActionAddress(0, 6));
      assertEquals("ann@x.org", text(a, R.id.email_txt));
      assertNull(AppSettings.getActionAddress(0, 2));
      a.findViewById(R.id.skype_txt).performClick();
      assertEquals(View.VISIBLE, a.findViewById(R.id.skype_edit).getVisibility());
      a.onBackPressed();
      assertEquals(View.GONE, a.findViewById(R.id.skype_edit).getVisibility());
      assertEquals(View.VISIBLE, a.findViewById(R.id.skype_txt).getVisibility());
      assertFalse(a.isFinishing());
   }

   /**
    * The edit button sends ACTION_EDIT on the contact's URI, the contacts content URI with her id
    * appended.
    */
   @Test
   public void editButtonOpensContactEditor() {
      ContactDetailActivity a = detail(0);
      a.findViewById(R.id.edit_contact_btn).performClick();
      Intent edit = shadowOf(a).getNextStartedActivity();
      assertEquals(Intent.ACTION_EDIT, edit.getAction());
      assertEquals(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id), edit.getData());
   }

   /**
    * With WhatsApp and Skype installed, action 4 has no address and the Skype action starts as an
    * empty string. Saved overrides then replace the message number (777) and the Skype name. Phone
    * and email keep the contact's own values. The wa.me link keeps only digits, so "+1 555-01"
    * becomes 155501. Every intent carries FLAG_ACTIVITY_NEW_TASK because it is started from the
    * application context.
    */
   @Test
   public void actionsStartTheirIntentsOnTheirAddresses() {
      install("com.whatsapp", "com.skype.raider");
      ContactData c = ContactUtils.loadContact(app, 0);
      assertNull(ContactUtils.getActionAddress(app, c, 0, 4));
      assertEquals("", ContactUtils.getActionAddress(app, c, 0, 6));
      AppSettings.setActionAddress(0, 1, "777");
      AppSettings.setActionAddress(0, 6, "ann.sk");
      String[] expected = {"android.intent.action.CALL tel:+1 555-01 null", "android.intent.action.SENDTO smsto:777 null",
         "android.intent.action.SENDTO mailto:ann@x.org null", "android.intent.action.VIEW https://wa.me/155501 com.whatsapp",
         "android.intent.action.VIEW skype:ann.sk?call com.skype.raider"};
      int[] actions = {0, 1, 2, 3, 6};
      for (int i = 0; i < 5; i++) {
         ContactUtils.performAction(app, c, 0, actions[i]);
         Intent intent = shadowOf(app).getNextStartedActivity();
         assertEquals(expected[i], intent.getAction() + " " + intent.getData() + " " + intent.getPackage());
         assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
      }
   }
}
