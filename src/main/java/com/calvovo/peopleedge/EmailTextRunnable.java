/*
 * When run, puts the entered email address into the detail activity's action field 2.
 * EmailDoneClickListener posts it to a Handler.
 */
package com.calvovo.peopleedge;

class EmailTextRunnable
  implements Runnable
{
  final EmailDoneClickListener owner;
  private final String text;

  EmailTextRunnable(EmailDoneClickListener paramEmailDoneClickListener, String paramString)
  {
    this.owner = paramEmailDoneClickListener;
    this.text = paramString;
  }

  @Override
  public void run()
  {
    this.owner.activity.actionTexts[2].setText(this.text);
  }
}
