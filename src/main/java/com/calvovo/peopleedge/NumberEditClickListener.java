package com.calvovo.peopleedge;

import android.os.Handler;
import android.view.View;

/**
 * Ends editing of action slot 2: shows its label again, hides emailEdit and its done button, and
 * saves the text only when it is non-empty.
 */
class NumberEditClickListener
  implements View.OnClickListener
{
  final ContactDetailActivity activity;

  NumberEditClickListener(ContactDetailActivity paramContactDetailActivity)
  {
    this.activity = paramContactDetailActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.actionTexts[2].setVisibility(0);
    this.activity.emailEdit.setVisibility(8);
    this.activity.emailDoneButton.setVisibility(8);
    String str = this.activity.emailEdit.getText().toString();
    // Empty input leaves the stored address and label unchanged, but the editor still closes.
    if (str.length() > 0)
    {
      new Handler().post(new NumberTextRunnable(this, str));
      AppSettings.setActionAddress(this.activity.contactIndex, 2, str);
      this.activity.actionChecks[2].setVisibility(0);
      this.activity.refreshActionChecks();
    }
    ContactUtils.hideKeyboard(this.activity, this.activity.rootView);
    this.activity.editing = false;
  }
}
