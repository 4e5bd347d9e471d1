/*
 * Commits a typed Skype name when its done button is tapped. Field 6's text view comes back, and
 * the edit box and button are hidden. The keyboard is then closed and editing is cleared.
 */
package com.calvovo.peopleedge;

import android.os.Handler;
import android.view.View;

class SkypeDoneClickListener
  implements View.OnClickListener
{
  final ContactDetailActivity activity;

  SkypeDoneClickListener(ContactDetailActivity paramContactDetailActivity)
  {
    this.activity = paramContactDetailActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.actionTexts[6].setVisibility(View.VISIBLE);
    this.activity.skypeEdit.setVisibility(View.GONE);
    this.activity.skypeDoneButton.setVisibility(View.GONE);
    String str = this.activity.skypeEdit.getText().toString();
    // Only non-empty input is kept: the text is shown and saved as action 6's address, and its
    // check is shown. Empty input leaves the old address and text as they were.
    if (str.length() > 0)
    {
      new Handler().post(new SkypeTextRunnable(this, str));
      AppSettings.setActionAddress(this.activity.contactIndex, 6, str);
      this.activity.actionChecks[6].setVisibility(View.VISIBLE);
      this.activity.refreshActionChecks();
    }
    ContactUtils.hideKeyboard(this.activity, this.activity.rootView);
    this.activity.editing = false;
  }
}
