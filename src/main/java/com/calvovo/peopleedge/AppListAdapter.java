/*
 * Backs the app picker's list with two lists: the full list it was given and a shown list that
 * filter rebuilds from it. Every adapter method reads only the shown list, so positions and counts
 * always refer to the rows currently on screen.
 */
package com.calvovo.peopleedge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.edgescreen.calvovo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each AppInfo's icon and label. filter narrows the shown rows; the full list is kept.
 */
public class AppListAdapter extends BaseAdapter {
   private final LayoutInflater inflater;
   private final List apps;
   private final ArrayList shownApps;

   public AppListAdapter(Context context, List apps) {
      this.inflater = LayoutInflater.from(context);
      this.apps = apps;
      // Starts as a copy of the full list, so every app shows until the first filter.
      this.shownApps = new ArrayList(apps);
   }

   public int getCount() {
      return shownApps.size();
   }

   public Object getItem(int position) {
      return shownApps.get(position);
   }

   public long getItemId(int position) {
      // The id is only the row position, which points at another app once filter changes the shown
      // rows.
      return position;
   }

   public View getView(int position, View view, ViewGroup parent) {
      // A recycled row is reused as it is, and only its icon and label are reset below.
      if(view == null) {
         view = inflater.inflate(R.layout.item_app_layout, parent, false);
      }

      AppInfo app = (AppInfo)shownApps.get(position);
      ((ImageView)view.findViewById(R.id.app_icon_img)).setImageDrawable(app.getIcon());
      ((TextView)view.findViewById(R.id.app_name_txt)).setText(app.getLabel());
      return view;
   }

   /**
    * Shows the apps whose label contains the query, ignoring case. An empty query shows them all.
    */
   public void filter(String query) {
      // Lowercasing both sides makes the contains test ignore case: the query "No" keeps the
      // labels "Notes" and "Piano".
      String lowerQuery = query.toLowerCase();
      shownApps.clear();

      for(int i = 0; i < apps.size(); ++i) {
         AppInfo app = (AppInfo)apps.get(i);
         if(app.getLabel().toLowerCase().contains(lowerQuery)) {
            shownApps.add(app);
         }
      }

      // Makes the list view redraw from the rebuilt shown rows.
      notifyDataSetChanged();
   }
}
