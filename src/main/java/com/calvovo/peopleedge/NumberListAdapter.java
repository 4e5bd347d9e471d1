/*
 * Renders ListNumberActivity's items as rows showing each item's type and address. The row whose
 * address equals the activity's currentAddress is highlighted.
 */
package com.calvovo.peopleedge;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.edgescreen.calvovo.R;

import java.util.List;

public class NumberListAdapter extends ArrayAdapter {
   final ListNumberActivity activity;
   private final LayoutInflater inflater;
   private final List items;

   public NumberListAdapter(ListNumberActivity activity, Context context, List objects) {
      super(context, R.layout.item_listview_layout, objects);
      this.activity = activity;
      this.inflater = LayoutInflater.from(context);
      this.items = objects;
   }

   /**
    * Reuses a recycled row and its NumberViewHolder when one is given, so findViewById runs only
    * when a row is first inflated.
    */
   public View getView(int position, View view, ViewGroup parent) {
      NumberViewHolder holder;
      if(view == null) {
         // Inflating with a null parent means the layout parameters on the XML root are not
         // applied to the row.
         view = this.inflater.inflate(R.layout.item_listview_layout, null);
         holder = new NumberViewHolder(this);
         holder.titleText = (TextView)view.findViewById(R.id.type_txt);
         holder.numberText = (TextView)view.findViewById(R.id.number_txt);
         view.setTag(holder);
      } else {
         holder = (NumberViewHolder)view.getTag();
      }

      Item item = (Item)this.items.get(position);
      // Both branches set the background; a recycled row needs this so a highlight from an earlier
      // position does not carry over.
      if(item.getAddress().equals(activity.currentAddress)) {
         view.setBackgroundColor(167772160);
      } else {
         view.setBackgroundColor(Color.TRANSPARENT);
      }

      holder.titleText.setText(item.getType());
      holder.numberText.setText(item.getAddress());
      return view;
   }
}
