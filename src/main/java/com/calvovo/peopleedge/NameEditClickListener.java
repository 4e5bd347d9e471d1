package com.calvovo.peopleedge;

import android.os.Handler;
import android.view.View;

/**
 * Ends editing of action slot 6: shows its label again, hides skypeEdit and its done button, and
 * saves the text only when it is non-empty.
 */
class NameEditClickListener
  implements View.OnClickListener
{
  final ContactDetailActivity activity;

  NameEditClickListener(ContactDetailActivity paramContactDetailActivity)
  {
    this.activity = paramContactDetailActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.actionTexts[6].setVisibility(0);
    this.activity.skypeEdit.setVisibility(8);
    this.activity.skypeDoneButton.setVisibility(8);
    String str = this.activity.skypeEdit.getText().toString();
    // Empty input leaves the stored address and label unchanged, but the editor still closes.
    if (str.length() > 0)
    {
      new Handler().post(new NameTextRunnable(this, str));
      AppSettings.setActionAddress(this.activity.contactIndex, 6, str);
      this.activity.actionChecks[6].setVisibility(0);
      this.activity.refreshActionChecks();
    }
    ContactUtils.hideKeyboard(this.activity, this.activity.rootView);
    this.activity.editing = false;
  }
}
