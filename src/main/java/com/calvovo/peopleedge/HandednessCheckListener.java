package com.calvovo.peopleedge;

import android.widget.RadioGroup;

import com.edgescreen.calvovo.R;

class HandednessCheckListener implements RadioGroup.OnCheckedChangeListener {
   final HandednessActivity activity;

   HandednessCheckListener(HandednessActivity activity) {
      this.activity = activity;
   }

   public void onCheckedChanged(RadioGroup arg0, int id) {
      // Checking the right radio sets rightHanded, pins the handle to the parent's right edge and
      // right-centres its content.
      this.activity.rightHanded = id == R.id.right_radio;
      if(this.activity.rightHanded) {
         this.activity.handleParams.addRule(11);
         // The opposite alignment rule is removed because a RelativeLayout child with both the
         // left and right rules would stretch across the parent.
         this.activity.handleParams.removeRule(9);
         this.activity.handleView.setBackgroundResource(R.drawable.edge_handle);
         this.activity.handleLayout.setGravity(21);
         this.activity.handleViewParams.leftMargin = ContactUtils.dpToPx(8.0F);
         this.activity.handleViewParams.rightMargin = 0;
      } else {
         this.activity.handleParams.addRule(9);
         this.activity.handleParams.removeRule(11);
         this.activity.handleView.setBackgroundResource(R.drawable.edge_handle_left);
         this.activity.handleLayout.setGravity(19);
         this.activity.handleView.setPadding(0, ContactUtils.dpToPx(8.0F), 0, 0);
         this.activity.handleViewParams.rightMargin = ContactUtils.dpToPx(8.0F);
         this.activity.handleViewParams.leftMargin = 0;
      }

      // The params are reassigned so the rule changes take effect in the layout.
      this.activity.handleLayout.setLayoutParams(this.activity.handleParams);
   }
}
