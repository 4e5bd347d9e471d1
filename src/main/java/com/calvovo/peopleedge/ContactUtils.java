package com.calvovo.peopleedge;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import com.edgescreen.calvovo.R;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Static helpers shared by the panel and the settings screens: sizes, animations, bitmaps, the
 * contacts of the five slots and their quick actions. Action ids 0 to 6 are call, SMS, email,
 * WhatsApp, Telegram, Viber and Skype.
 */
public class ContactUtils {
   public static final int[] actionIcons = new int[]{R.drawable.ic_call, R.drawable.ic_sms, R.drawable.ic_email, R.drawable.ic_whatsapp, R.drawable.ic_telegram, R.drawable.ic_viber, R.drawable.ic_skype};
   public static final String[] actionNames = new String[]{"Call", "Message", "Email", "WhatsApp", "Telegram", "Viber", "Skype"};
   // The app each action needs (null: none), and the intent action and URI prefix it starts.
   private static final String[] actionPackages = new String[]{null, null, null, "com.whatsapp", "org.telegram.messenger", "com.viber.voip", "com.skype.raider"};
   private static final String[] intentActions = new String[]{Intent.ACTION_CALL, Intent.ACTION_SENDTO, Intent.ACTION_SENDTO, Intent.ACTION_VIEW, Intent.ACTION_VIEW, Intent.ACTION_VIEW, Intent.ACTION_VIEW};
   private static final String[] uriPrefixes = new String[]{"tel:", "smsto:", "mailto:", "https://wa.me/", "tg://resolve?phone=", "viber://chat?number=", "skype:"};

   public static int dpToPx(float dp) {
      return (int)(dp * Resources.getSystem().getDisplayMetrics().density);
   }

   /**
    * The left-hand layout is mirrored, so there the x movement is mirrored too.
    */
   public static TranslateAnimation createTranslateAnimation(float fromX, float toX, float fromY, float toY) {
      if(AppSettings.isRightHand()) {
         return new TranslateAnimation(fromX, toX, fromY, toY);
      }
      return new TranslateAnimation(-fromX, -toX, fromY, toY);
   }

   /**
    * Nothing is held here that a column switch must reset: switchSide's animations carry the
    * columns' state, so this has no work to do.
    */
   public static void prepareModeSwitch() {
   }

   /**
    * Scales to the panel's 48 dp button and crops to a circle.
    */
   public static Bitmap toIconBitmap(Bitmap bitmap) {
      return getCircleBitmap(Bitmap.createScaledBitmap(bitmap, dpToPx(48.0F), dpToPx(48.0F), true));
   }

   /**
    * The largest centred circle of the bitmap, transparent outside it.
    */
   public static Bitmap getCircleBitmap(Bitmap bitmap) {
      int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
      Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(output);
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      canvas.drawCircle(size / 2.0F, size / 2.0F, size / 2.0F, paint);
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
      canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2.0F, (size - bitmap.getHeight()) / 2.0F, paint);
      return output;
   }

   /**
    * Drawables without an intrinsic size (a colour, say) are drawn at 1 x 1.
    */
   public static Bitmap drawableToBitmap(Drawable drawable) {
      Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
      drawable.draw(canvas);
      return bitmap;
   }

   /**
    * Finds the phone's contact whose display name the slot keeps. Null when the slot is empty or
    * no such contact exists.
    */
   public static ContactData loadContact(Context context, int slot) {
      String name = AppSettings.getContact(slot);
      if(name.equals("")) {
         return null;
      }
      ContactData contact = null;
      ContentResolver resolver = context.getContentResolver();
      Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts._ID}, ContactsContract.Contacts.DISPLAY_NAME + " = ?", new String[]{name}, null);
      if(cursor != null) {
         if(cursor.moveToFirst()) {
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            InputStream photoStream = ContactsContract.Contacts.openContactPhotoInputStream(resolver, Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id));
            Bitmap photo = photoStream == null ? null : BitmapFactory.decodeStream(photoStream);
            int version = -1;
            Cursor rawCursor = resolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[]{"version"}, "contact_id = ?", new String[]{id}, null);
            if(rawCursor != null) {
               if(rawCursor.moveToFirst()) {
                  version = rawCursor.getInt(rawCursor.getColumnIndex("version"));
               }
               rawCursor.close();
            }
            contact = new ContactData(id, name, photo, version, loadItems(context, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, id, false), loadItems(context, ContactsContract.CommonDataKinds.Email.CONTENT_URI, id, true));
         }
         cursor.close();
      }
      return contact;
   }

   /**
    * Phone numbers or emails of one contact with their type labels. Phone.NUMBER and Email.ADDRESS
    * are the same data column, and so are their TYPE and LABEL.
    */
   private static ArrayList loadItems(Context context, Uri uri, String id, boolean emails) {
      ArrayList items = new ArrayList();
      Resources resources = context.getResources();
      Cursor cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.LABEL}, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
      if(cursor != null) {
         while(cursor.moveToNext()) {
            int type = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
            String label = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL));
            CharSequence typeLabel = emails ? ContactsContract.CommonDataKinds.Email.getTypeLabel(resources, type, label) : ContactsContract.CommonDataKinds.Phone.getTypeLabel(resources, type, label);
            items.add(new Item(typeLabel.toString(), cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))));
         }
         cursor.close();
      }
      return items;
   }

   /**
    * Null when the action's app is not installed; else the address saved for this slot and
    * action; else the first phone number (email: the first email); else "". Skype has no default.
    */
   public static String getActionAddress(Context context, ContactData contact, int slot, int action) {
      if(actionPackages[action] != null) {
         try {
            context.getPackageManager().getPackageInfo(actionPackages[action], 0);
         } catch (PackageManager.NameNotFoundException exception) {
            return null;
         }
      }
      String address = AppSettings.getActionAddress(slot, action);
      if(address != null) {
         return address;
      }
      ArrayList items = action == 2 ? contact.getEmails() : contact.getPhoneNumbers();
      return action == 6 || items.isEmpty() ? "" : ((Item)items.get(0)).getAddress();
   }

   /**
    * Starts the action on its address. WhatsApp, Telegram and Viber take the number's digits.
    * It runs from the overlay service, hence the new task.
    */
   public static void performAction(Context context, ContactData contact, int slot, int action) {
      String address = getActionAddress(context, contact, slot, action);
      if(action >= 3 && action <= 5) {
         address = address.replaceAll("[^0-9]", "");
      }
      Intent intent = new Intent(intentActions[action], Uri.parse(uriPrefixes[action] + address + (action == 6 ? "?call" : "")));
      intent.setPackage(actionPackages[action]);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
   }

   public static void hideKeyboard(Context context, View view) {
      ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
   }

   /**
    * Tells the overlay service about the call, so it gets an open panel out of the way.
    */
   public static void handlePhoneCall(Context context) {
      if(AppSettings.isEnabled()) {
         context.startService(new Intent(context, SystemOverlayService.class).putExtra("extra_phone_call", -1));
      }
   }

   /**
    * Schedules MainActivity to start again shortly, before the process is killed.
    */
   public static void prepareRestart(Context context) {
      Intent intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
      ((AlarmManager)context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, System.currentTimeMillis() + 100L, pendingIntent);
   }
}
