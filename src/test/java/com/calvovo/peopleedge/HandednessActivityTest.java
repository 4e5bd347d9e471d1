/*
 * Robolectric tests of the handle settings screen. open seeds the stored settings and launches the
 * screen, shown reads its controls, and saved reads back the stored values. The first test checks
 * the live preview while the controls are changed, then Save. The second checks that an unchanged
 * Save keeps every value and that Cancel stores nothing.
 */
package com.calvovo.peopleedge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.edgescreen.calvovo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandednessActivityTest {
   /**
    * What saved returns for the values open stores: left hand, alpha 0.4, height 0.25, foreground
    * on, position 0.5.
    */
   static final String SAVED = "false 0.4 0.25 true 0.5";
   HandednessActivity a;

   void open() {
      AppSettings.setRightHand(false);
      AppSettings.setHandleAlpha(0.4F);
      AppSettings.setHandleHeight(0.25F);
      AppSettings.setForeground(true);
      AppSettings.setHandlePos(0.5F);
      a = Robolectric.buildActivity(HandednessActivity.class).setup().get();
   }

   /**
    * Size is shown as 100 plus twice the height in percent, so 0.25 reads 150% and 0.5 reads 200%.
    */
   String shown() {
      return ((CompoundButton)a.findViewById(R.id.right_radio)).isChecked() + " " + ((TextView)a.findViewById(R.id.opacity_text)).getText() + " "
            + ((TextView)a.findViewById(R.id.size_text)).getText() + " " + ((CompoundButton)a.findViewById(R.id.foreground_switch)).isChecked();
   }

   String saved() {
      return AppSettings.isRightHand() + " " + AppSettings.getHandleAlpha() + " " + AppSettings.getHandleHeight() + " " + AppSettings.isForeground() + " " + AppSettings.getHandlePos();
   }

   /**
    * Opacity progress 70 means alpha 0.7, and size progress 100 means height 0.5; the radio click
    * switches to the right hand and the switch click turns foreground off.
    */
   void edit() {
      ((SeekBar)a.findViewById(R.id.opacity_seekbar)).setProgress(70);
      ((SeekBar)a.findViewById(R.id.size_seekbar)).setProgress(100);
      a.findViewById(R.id.right_radio).performClick();
      a.findViewById(R.id.foreground_switch).performClick();
   }

   @Test
   public void editsPreviewAndSaves() {
      open();
      View handle = a.handleLayout, root = a.findViewById(R.id.root);
      assertEquals("false 40% 150% true", shown());
      // Left-handed, the preview handle sits at the left edge.
      assertEquals(0, handle.getLeft());
      edit();
      // drag far down: the handle stops at the bottom edge
      handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 4, 10, 0));
      // The move to y 9999 is far beyond the screen, so the handle must be clamped at the bottom.
      handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 4, 9999, 0));
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals("true 70% 200% false", shown());
      assertEquals(0.7F, a.handleView.getAlpha(), 0);
      assertEquals(root.getWidth(), handle.getRight());
      // 82 + 82 × 0.5 × 2 = 164, the same height formula the overlay service uses.
      assertEquals(164, handle.getHeight());
      assertTrue(handle.getBottom() <= root.getHeight());
      shadowOf(a).clearStartedServices();
      a.findViewById(R.id.save_btn).performClick();
      // The stored position is the handle's top divided by the height, with the handle against the
      // bottom of a 470 px height: (470 − 164) / 470.
      assertEquals("true 0.7 0.5 false " + (470 - 164) / 470F, saved());
      // Save stops the overlay service and then starts it again with no extras, so it rebuilds
      // with the new settings.
      assertNotNull(shadowOf(a).getNextStoppedService());
      assertNull(shadowOf(a).getNextStartedService().getExtras());
      assertTrue(a.isFinishing());
   }

   @Test
   public void untouchedSaveKeepsAllAndCancelStoresNothing() {
      open();
      a.findViewById(R.id.save_btn).performClick();
      assertEquals(SAVED, saved());
      open();
      edit();
      a.findViewById(R.id.cancel_btn).performClick();
      assertTrue(a.isFinishing());
      assertEquals(SAVED, saved());
   }
}
