/*
 * Commits a typed email address when its done button is tapped. Field 2's text view comes back,
 * and the edit box and button are hidden. The keyboard is then closed and editing is cleared.
 */
package com.calvovo.peopleedge;

import android.os.Handler;
import android.view.View;

class EmailDoneClickListener
  implements View.OnClickListener
{
  final ContactDetailActivity activity;

  EmailDoneClickListener(ContactDetailActivity paramContactDetailActivity)
  {
    this.activity = paramContactDetailActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.actionTexts[2].setVisibility(View.VISIBLE);
    this.activity.emailEdit.setVisibility(View.GONE);
    this.activity.emailDoneButton.setVisibility(View.GONE);
    String str = this.activity.emailEdit.getText().toString();
    // Only non-empty input is kept: the text is shown and saved as action 2's address, and its
    // check is shown. Empty input leaves the old address and text as they were.
    if (str.length() > 0)
    {
      new Handler().post(new EmailTextRunnable(this, str));
      AppSettings.setActionAddress(this.activity.contactIndex, 2, str);
      this.activity.actionChecks[2].setVisibility(View.VISIBLE);
      this.activity.refreshActionChecks();
    }
    ContactUtils.hideKeyboard(this.activity, this.activity.rootView);
    this.activity.editing = false;
  }
}
