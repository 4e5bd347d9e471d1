/*
 * Caches the two text views of one number row; NumberListAdapter stores it as the row's tag.
 */
package com.calvovo.peopleedge;

import android.widget.TextView;

class NumberViewHolder {
   final NumberListAdapter adapter;
   public TextView titleText;
   public TextView numberText;

   NumberViewHolder(NumberListAdapter adapter) {
      this.adapter = adapter;
   }
}
