/*
 * Turns gestures on the PeopleEdgeView panel into panel actions. Horizontal flings call switchSide
 * or collapse. Taps select a slot and show it, animate out, or collapse the panel.
 */
package com.calvovo.peopleedge;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;

class PanelGestureListener extends GestureDetector.SimpleOnGestureListener {
   final PeopleEdgeView panel;

   PanelGestureListener(PeopleEdgeView panel) {
      this.panel = panel;
   }

   /**
    * Returning true from onDown lets the detector go on to report flings and taps.
    */
   public boolean onDown(MotionEvent e) {
      return true;
   }

   public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      try {
         // A fling counts when it travels more than 30 dp with horizontal speed above 150. A
         // leftward fling calls switchSide on an expanded right-hand panel; any other leftward
         // fling collapses the panel.
         if (e1.getX() - e2.getX() > ContactUtils.dpToPx(30.0F) && Math.abs(velocityX) > 150.0F) {
            if(AppSettings.isRightHand() && this.panel.expanded) {
               this.panel.switchSide();
            } else {
               this.panel.collapse();
            }
         } else if (e2.getX() - e1.getX() > ContactUtils.dpToPx(30.0F) && Math.abs(velocityX) > 150.0F) {
            if(!AppSettings.isRightHand() && this.panel.expanded) {
               this.panel.switchSide();
            } else {
               this.panel.collapse();
            }
         }
      } catch (Exception e) {
      }
      return true;
   }

   public boolean onSingleTapUp(MotionEvent e) {
      // The click sound plays on every tap, including taps that only collapse the panel.
      panel.playSoundEffect(SoundEffectConstants.CLICK);
      float eventX = e.getX();
      float eventY = e.getY();
      boolean slotHit = false;
      // Slots are hit-tested only while slotsTappable is set. The edges are exclusive. Button 0
      // animates out, and button i selects currentIndex i - 1.
      if (this.panel.slotsTappable) {
         for (int i = 0; i < 6; i++) {
            if (eventX > this.panel.peopleButtons[i].getLeft() && eventX < this.panel.peopleButtons[i].getRight()
             && eventY > this.panel.peopleButtons[i].getTop() && eventY < this.panel.peopleButtons[i].getBottom()) {
               if(i == 0) {
                  this.panel.animateOut(200, 3);
                  return true;
               }

               slotHit = true;
               this.panel.currentIndex = i - 1;
               this.panel.contentView = this.panel.peopleButtons[i];
               break;
            }
         }
      }

      // In people mode the hit slot opens its detail, otherwise showCurrentSlot runs. A tap
      // outside every slot, or any tap while slotsTappable is clear, collapses the panel.
      if(slotHit) {
         if(this.panel.peopleMode) {
            this.panel.showDetail();
         } else {
            this.panel.showCurrentSlot();
         }
      } else {
         this.panel.collapse();
      }

      return true;
   }
}
