/*
 * Mirrors the handle preview in HandednessActivity when the hand radio changes. It writes only to
 * the activity's shared layout fields and its rightHanded flag, which SaveClickListener persists
 * later.
 */
package com.calvovo.peopleedge;

import android.view.Gravity;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.edgescreen.calvovo.R;

class HandednessCheckListener implements RadioGroup.OnCheckedChangeListener {
   final HandednessActivity activity;

   HandednessCheckListener(HandednessActivity activity) {
      this.activity = activity;
   }

   public void onCheckedChanged(RadioGroup group, int id) {
      // Checking the right radio sets rightHanded, pins the handle to the parent's right edge and
      // right-centres its content.
      this.activity.rightHanded = id == R.id.right_radio;
      if(this.activity.rightHanded) {
         // Each branch adds one side's rule and removes the other so the two edge alignments are
         // never both active, which would stretch the handle across the parent.
         this.activity.handleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
         this.activity.handleParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
         this.activity.handleView.setBackgroundResource(R.drawable.edge_handle);
         this.activity.handleLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
         // The 8 dp margin goes on the inner side, facing the screen centre; the left branch
         // mirrors it.
         this.activity.handleViewParams.leftMargin = ContactUtils.dpToPx(8.0F);
         this.activity.handleViewParams.rightMargin = 0;
      } else {
         this.activity.handleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
         this.activity.handleParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
         this.activity.handleView.setBackgroundResource(R.drawable.edge_handle_left);
         this.activity.handleLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
         this.activity.handleView.setPadding(0, ContactUtils.dpToPx(8.0F), 0, 0);
         this.activity.handleViewParams.rightMargin = ContactUtils.dpToPx(8.0F);
         this.activity.handleViewParams.leftMargin = 0;
      }

      // Setting the params again is what requests a new layout, so the alignment and margin
      // changes show on screen.
      this.activity.handleLayout.setLayoutParams(this.activity.handleParams);
   }
}
