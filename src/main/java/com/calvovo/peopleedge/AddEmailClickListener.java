/*
 * Swaps the email action's label for an editable field and a done button, fills the field with the
 * address getActionAddress gives for this slot, and marks the screen as editing.
 */
package com.calvovo.peopleedge;

import android.view.View;

/**
 * Opens the inline email editor with the current address; EmailDoneClickListener closes it.
 */
class AddEmailClickListener implements View.OnClickListener {
   final ContactDetailActivity activity;

   AddEmailClickListener(ContactDetailActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      activity.actionTexts[2].setVisibility(View.GONE);
      activity.emailEdit.setText(ContactUtils.getActionAddress(activity, activity.contact, activity.contactIndex, 2));
      activity.emailEdit.setVisibility(View.VISIBLE);
      activity.emailDoneButton.setVisibility(View.VISIBLE);
      activity.editing = true;
   }
}
