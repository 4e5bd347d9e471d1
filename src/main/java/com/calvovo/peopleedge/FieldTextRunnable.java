/*
 * Holds a field index and a string, and when run writes the string into the activity's action
 * field at that index. The index must be a valid position in actionTexts.
 */
package com.calvovo.peopleedge;

class FieldTextRunnable
  implements Runnable
{
  final ContactDetailActivity activity;
  private final int index;
  private final String text;

  FieldTextRunnable(ContactDetailActivity paramContactDetailActivity, int paramInt, String paramString)
  {
    this.activity = paramContactDetailActivity;
    this.index = paramInt;
    this.text = paramString;
  }

  @Override
  public void run()
  {
    this.activity.actionTexts[this.index].setText(this.text);
  }
}
