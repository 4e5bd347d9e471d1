/*
 * When run, puts the entered Skype name into the detail activity's action field 6.
 * SkypeDoneClickListener posts it to a Handler.
 */
package com.calvovo.peopleedge;

class SkypeTextRunnable
  implements Runnable
{
  final SkypeDoneClickListener owner;
  private final String text;

  SkypeTextRunnable(SkypeDoneClickListener paramSkypeDoneClickListener, String paramString)
  {
    this.owner = paramSkypeDoneClickListener;
    this.text = paramString;
  }

  @Override
  public void run()
  {
    this.owner.activity.actionTexts[6].setText(this.text);
  }
}
