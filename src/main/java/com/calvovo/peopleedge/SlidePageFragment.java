/*
 * One intro page: newInstance packs an image resource, a title and body text into the fragment's
 * arguments, and onCreateView reads them back into the inflated page layout.
 */
package com.calvovo.peopleedge;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.edgescreen.calvovo.R;

public class SlidePageFragment extends Fragment {

   /**
    * Values travel in the arguments bundle because the framework recreates fragments through the
    * empty constructor and restores only their arguments.
    */
   public static SlidePageFragment newInstance(int img, String title, String content) {
      SlidePageFragment fragment = new SlidePageFragment();
      Bundle args = new Bundle();
      args.putInt("img_id", img);
      args.putString("title_text", title);
      args.putString("content_text", content);
      fragment.setArguments(args);
      return fragment;
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the pager adds the returned view to the container itself.
      ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.fragment_screen_slide_page, container, false);
      Bundle args = this.getArguments();
      ((ImageView)rootView.findViewById(R.id.des_img)).setImageResource(args.getInt("img_id"));
      ((TextView)rootView.findViewById(R.id.title_des_txt)).setText(args.getString("title_text"));
      ((TextView)rootView.findViewById(R.id.content_des_txt)).setText(args.getString("content_text"));
      return rootView;
   }
}
