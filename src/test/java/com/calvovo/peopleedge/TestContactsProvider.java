/*
 * An in-memory SQLite database answers ContactsContract queries for tests: install() registers the
 * provider under the contacts authority, and add, setPhoto and change write test data straight
 * into its tables. query maps the URI path to a table name and adds an id filter for contacts/<id>
 * paths. Insert, update and delete through the resolver change nothing and return null or 0.
 */
package com.calvovo.peopleedge;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.util.List;

/**
 * The phone's contacts for tests, in memory: contacts (its photo in data15, Photo.PHOTO's column),
 * raw_contacts, and the data/phones and data/emails rows. Contacts/<id> and Contacts/<id>/photo
 * add "_id = ?" to the query.
 */
public class TestContactsProvider extends ContentProvider {
   /**
    * Created in onCreate, which setupContentProvider runs before the helpers can be used.
    */
   SQLiteDatabase db;

   public static TestContactsProvider install() {
      return Robolectric.setupContentProvider(TestContactsProvider.class, ContactsContract.AUTHORITY);
   }

   @Override
   public boolean onCreate() {
      // A null path gives an in-memory database that lasts only as long as this provider.
      db = SQLiteDatabase.create(null);
      db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, data15 BLOB)");
      db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, contact_id INTEGER, version INTEGER)");
      db.execSQL("CREATE TABLE phones (contact_id INTEGER, data1 TEXT, data2 INTEGER, data3 TEXT)");
      db.execSQL("CREATE TABLE emails (contact_id INTEGER, data1 TEXT, data2 INTEGER, data3 TEXT)");
      return true;
   }

   /**
    * Adds a contact with raw_contacts version 1, plus a mobile phone row and a home email row when
    * those are non-null, and returns the new contacts _id (1 for the first add).
    */
   public long add(String name, String phone, String email) {
      ContentValues values = new ContentValues();
      values.put("display_name", name);
      long id = db.insert("contacts", null, values);
      // After clear, contact_id stays in values for the phone and email rows; version is removed
      // because those tables have no version column.
      values.clear();
      values.put("contact_id", id);
      values.put("version", 1);
      db.insert("raw_contacts", null, values);
      values.remove("version");
      values.put("data1", phone);
      values.put("data2", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
      if (phone != null) db.insert("phones", null, values);
      values.put("data1", email);
      values.put("data2", ContactsContract.CommonDataKinds.Email.TYPE_HOME);
      if (email != null) db.insert("emails", null, values);
      return id;
   }

   public void setPhoto(long id, byte[] photo) {
      ContentValues values = new ContentValues();
      values.put("data15", photo);
      // The id is bound as a string selection argument.
      db.update("contacts", values, "_id = ?", new String[]{"" + id});
   }

   /**
    * Rewrites every phone row of the contact, bumps its raw version, and notifies observers of
    * Contacts.CONTENT_URI so the app can detect the change.
    */
   public void change(long id, String newPhone) {
      ContentValues values = new ContentValues();
      values.put("data1", newPhone);
      db.update("phones", values, "contact_id = ?", new String[]{"" + id});
      db.execSQL("UPDATE raw_contacts SET version = version + 1 WHERE contact_id = ?", new Object[]{id});
      getContext().getContentResolver().notifyChange(ContactsContract.Contacts.CONTENT_URI, null);
   }

   @Override
   public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      // For contacts/5 or contacts/5/photo, "_id = ?" with argument "5" is ANDed onto the caller's
      // selection; data/phones and data/emails read the phones and emails tables, and any other
      // path reads the table named by its first segment.
      List<String> path = uri.getPathSegments();
      if (path.get(0).equals("contacts") && path.size() > 1) {
         selection = DatabaseUtils.concatenateWhere(selection, "_id = ?");
         args = DatabaseUtils.appendSelectionArgs(args, new String[]{path.get(1)});
      }
      return db.query(path.get(0).equals("data") ? path.get(1) : path.get(0), projection, selection, args, null, null, order);
   }

   @Override
   public String getType(Uri uri) {
      // No MIME types are reported, and the writes below are no-ops, so tests change data only
      // through the helpers above.
      return null;
   }

   @Override
   public Uri insert(Uri uri, ContentValues values) {
      return null;
   }

   @Override
   public int delete(Uri uri, String selection, String[] args) {
      return 0;
   }

   @Override
   public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
   }
}
