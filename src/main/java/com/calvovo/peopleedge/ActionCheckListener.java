/*
 * Keeps the detail screen's chosen actions in step with its action checkboxes, saving the choice
 * for the contact's slot and redrawing every box after each change.
 */
package com.calvovo.peopleedge;

import android.widget.CompoundButton;

/**
 * Checking a box adds its action to the selection once and saves it; unchecking removes it.
 */
class ActionCheckListener implements CompoundButton.OnCheckedChangeListener {
   final ContactDetailActivity activity;

   ActionCheckListener(ContactDetailActivity activity) {
      this.activity = activity;
   }

   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // buttonView must be one of actionChecks, and its index there is the action id, so box 2
      // stands for action 2.
      int i = 0;
      while(buttonView != activity.actionChecks[i]) {
         ++i;
      }
      if(isChecked) {
         if(!activity.selectedActions.contains(Integer.valueOf(i))) {
            activity.selectedActions.add(Integer.valueOf(i));
         }
         AppSettings.saveItems(activity.contactIndex, activity.selectedActions);
      } else {
         activity.removeSelectedAction(i);
      }
      activity.refreshActionChecks();
   }
}
