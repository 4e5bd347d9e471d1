package com.calvovo.peopleedge;

/**
 * Posted through a Handler, so the label of action slot 6 is set on a later pass of the message
 * loop.
 */
class NameTextRunnable
  implements Runnable
{
  final NameEditClickListener owner;
  private final String text;

  NameTextRunnable(NameEditClickListener paramNameEditClickListener, String paramString)
  {
    this.owner = paramNameEditClickListener;
    this.text = paramString;
  }

  @Override
  public void run()
  {
    this.owner.activity.actionTexts[6].setText(this.text);
  }
}
