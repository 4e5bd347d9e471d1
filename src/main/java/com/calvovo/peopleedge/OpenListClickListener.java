/*
 * Opens ListNumberActivity for result with request code 1002 when an action field is tapped. It
 * passes the field's index, its current text and the contact's emails for field 2, or the
 * contact's phone numbers for any other field.
 */
package com.calvovo.peopleedge;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class OpenListClickListener
  implements View.OnClickListener
{
  final ContactDetailActivity activity;

  OpenListClickListener(ContactDetailActivity paramContactDetailActivity)
  {
    this.activity = paramContactDetailActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    int i = -1;
    int j = 0;
    // Find which action field was tapped, -1 if none
    while (true)
    {
      if (j >= 7)
      {
        // If the view matches none of the seven fields, j ends as -1, so phone numbers are sent
        // and -1 is passed as the action.
        j = i;
        break;
      }
      if (paramView == this.activity.actionTexts[j])
        break;
      j++;
    }
    Intent localIntent = new Intent(this.activity, ListNumberActivity.class);
    if (j == 2)
      localIntent.putParcelableArrayListExtra("extras_contact_data", this.activity.contact.getEmails());
    else
      localIntent.putParcelableArrayListExtra("extras_contact_data", this.activity.contact.getPhoneNumbers());
    localIntent.putExtra("extras_contact_action", j);
    // The cast needs the tapped view to be a TextView, which the actionTexts fields are.
    localIntent.putExtra("extra_current_address", ((TextView)paramView).getText().toString());
    this.activity.startActivityForResult(localIntent, 1002);
  }
}
