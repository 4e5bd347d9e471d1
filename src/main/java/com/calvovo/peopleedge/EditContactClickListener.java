/*
 * Opens the system contact editor on the detail screen's contact, addressed by the contact id that
 * ContactUtils.loadContact stored, appended to the contacts content URI.
 */
package com.calvovo.peopleedge;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Opens the slot's contact in the phone's contact editor.
 */
class EditContactClickListener implements View.OnClickListener {
   final ContactDetailActivity activity;

   EditContactClickListener(ContactDetailActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      activity.startActivity(new Intent(Intent.ACTION_EDIT, Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, activity.contact.getId())));
   }
}
