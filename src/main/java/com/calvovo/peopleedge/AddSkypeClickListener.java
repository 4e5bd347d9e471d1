/*
 * Swaps action 6's label for an editable field and a done button and marks the screen as editing;
 * with no saved address the field starts empty, since getActionAddress gives this action no
 * default.
 */
package com.calvovo.peopleedge;

import android.view.View;

/**
 * Opens the inline Skype editor with the current address; SkypeDoneClickListener closes it.
 */
class AddSkypeClickListener implements View.OnClickListener {
   final ContactDetailActivity activity;

   AddSkypeClickListener(ContactDetailActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      activity.actionTexts[6].setVisibility(View.GONE);
      activity.skypeEdit.setText(ContactUtils.getActionAddress(activity, activity.contact, activity.contactIndex, 6));
      activity.skypeEdit.setVisibility(View.VISIBLE);
      activity.skypeDoneButton.setVisibility(View.VISIBLE);
      activity.editing = true;
   }
}
