/*
 * Robolectric tests of the edge overlay service: the handle (overlayView) opens a panel
 * (panelView) holding a people column and an app column. start() creates the service with an empty
 * intent and drains the main looper, and every helper uses the service it stores, so each test
 * calls start() first. The touch helpers build gestures from the shared down/now times, and open()
 * swipes the handle and asserts that the panel shows. The tests cover handle placement and
 * dragging, which column opens, contact actions, which activity each slot starts, ways of closing
 * the panel, and reloading after a contact change or a refresh intent.
 */
package com.calvovo.peopleedge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.edgescreen.calvovo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SystemOverlayServiceTest {
   Application app = RuntimeEnvironment.getApplication();
   ServiceController<SystemOverlayService> sc;
   SystemOverlayService s;
   /**
    * down is the gesture's start time and now the time of the last event; MotionEvent needs the
    * same down time across a gesture.
    */
   long down, now;

   void start() {
      // Flags 0 and start id 0 for the first command; later commands in a test pass ids 1 and 2.
      sc = Robolectric.buildService(SystemOverlayService.class, new Intent()).create().startCommand(0, 0);
      s = sc.get();
      idle();
   }

   static void idle() {
      // Advances the paused main looper by one second, running posted work and any delayed work
      // due in that second.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
   }

   void touch(View v, int action, float x, float y) {
      // A DOWN resets both times to the current uptime, and each event adds 20 ms, so a
      // down/move/up at time T is stamped T+20, T+40 and T+60 with down time T.
      if (action == MotionEvent.ACTION_DOWN) down = now = SystemClock.uptimeMillis();
      v.dispatchTouchEvent(MotionEvent.obtain(down, now += 20, action, x, y, 0));
   }

   void open() {
      // A swipe from x 4 to x -30, a 34 px move to the left at the same height, is what opens the
      // panel.
      touch(s.overlayView, MotionEvent.ACTION_DOWN, 4, 40);
      touch(s.overlayView, MotionEvent.ACTION_MOVE, -30, 40);
      touch(s.overlayView, MotionEvent.ACTION_UP, -30, 40);
      idle();
      assertEquals(View.VISIBLE, s.panelView.getVisibility());
   }

   void tap(float x, float y) {
      touch(s.panelView, MotionEvent.ACTION_DOWN, x, y);
      touch(s.panelView, MotionEvent.ACTION_UP, x, y);
      idle();
   }

   void tapSlot(int i) {
      View b = s.panelView.peopleButtons[i];
      // Taps 5 px in from the button's top-left corner, using its left and top offsets as panel
      // coordinates.
      tap(b.getLeft() + 5, b.getTop() + 5);
   }

   /**
    * Horizontal gesture across the panel at y 200, with one move at the midpoint before the up.
    */
   void fling(float from, float to) {
      touch(s.panelView, MotionEvent.ACTION_DOWN, from, 200);
      touch(s.panelView, MotionEvent.ACTION_MOVE, (from + to) / 2, 200);
      touch(s.panelView, MotionEvent.ACTION_UP, to, 200);
      idle();
   }

   Intent started() {
      Intent i = shadowOf(app).getNextStartedActivity();
      // Starts made from the service's context must carry FLAG_ACTIVITY_NEW_TASK, since there is
      // no calling activity task.
      assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
      return i;
   }

   /**
    * Returns the class name of the activity that the given panel slot starts.
    */
   String opened(int slot) {
      open();
      tapSlot(slot);
      return started().getComponent().getClassName();
   }

   TextView label(int id) {
      return s.panelView.findViewById(id);
   }

   @Test
   public void job11_handleOnSavedEdgeAndDragSavesPosition() {
      AppSettings.setRightHand(false);
      AppSettings.setHandlePos(0.5F);
      AppSettings.setHandleHeight(0.5F);
      AppSettings.setHandleAlpha(0.4F);
      start();
      // The window layout parameters show where the settings placed the handle.
      WindowManager.LayoutParams lp = (WindowManager.LayoutParams) s.overlayView.getLayoutParams();
      int h = app.getResources().getDisplayMetrics().heightPixels;
      assertEquals(Gravity.LEFT, lp.gravity & Gravity.HORIZONTAL_GRAVITY_MASK);
      // Position 0.5 puts the handle's top at half the screen height, and a height setting of 0.5
      // is expected to give 164 dp.
      assertEquals(h / 2, lp.y);
      assertEquals(ContactUtils.dpToPx(164), lp.height);
      assertEquals(0.4F, s.overlayView.getAlpha(), 0);
      // The finger rests a second on the handle before moving 100 px down; the asserted numbers
      // match raw y 110 minus the 10 px grab offset, so lp.y becomes 100 and the saved fraction is
      // 100 / h.
      touch(s.overlayView, MotionEvent.ACTION_DOWN, 4, 10);
      idle();
      touch(s.overlayView, MotionEvent.ACTION_MOVE, 4, 110);
      touch(s.overlayView, MotionEvent.ACTION_UP, 4, 110);
      assertEquals(100, lp.y);
      assertEquals(100F / h, AppSettings.getHandlePos(), 1e-6);
   }

   @Test
   public void job12_swipeOpensLastUsedColumn() {
      // With peopleFirst false, the swipe must open the app column (peopleMode false).
      AppSettings.setPeopleFirst(false);
      start();
      assertEquals(View.GONE, s.panelView.getVisibility());
      open();
      assertFalse(s.panelView.peopleMode);
   }

   @Test
   public void job13_contactShowsActionsAndActionRuns() {
      TestContactsProvider contacts = TestContactsProvider.install();
      // ann has a phone and an email and no photo, while Bob gets an 8x8 PNG photo and no email;
      // slots store contacts by display name.
      contacts.add("ann", "555", "ann@x.org");
      ByteArrayOutputStream png = new ByteArrayOutputStream();
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
      contacts.setPhoto(contacts.add("Bob", "666", null), png.toByteArray());
      AppSettings.setContact(0, "ann");
      AppSettings.setContact(1, "Bob");
      start();
      open();
      // A slot without a photo shows the initial, and a slot with a photo shows no text but has a
      // background set.
      assertEquals("A", label(R.id.people_txt_0).getText().toString());
      assertEquals("", label(R.id.people_txt_1).getText().toString());
      assertNotNull(label(R.id.people_txt_1).getBackground());
      // The call action then dials tel:555, ann's number, so peopleButtons[1] leads to the contact
      // stored at index 0; job16 shows the same mapping.
      tapSlot(1);
      assertEquals(View.VISIBLE, s.panelView.detailLayout.getVisibility());
      assertEquals(View.GONE, s.panelView.findViewById(R.id.action_0).getVisibility());
      s.panelView.findViewById(R.id.action_3).performClick();
      idle();
      Intent call = started();
      assertEquals(Intent.ACTION_CALL, call.getAction());
      assertEquals("tel:555", call.getDataString());
      // Running an action also collapses the panel.
      assertEquals(View.GONE, s.panelView.getVisibility());
   }

   @Test
   public void job14_slotsAndSettingsButtonOpenTheirScreens() throws Exception {
      // Registers an installed package labelled Mail, then puts it in app slot 0.
      AppActivityTest.install(shadowOf(app.getPackageManager()), "com.example.mail", "Mail");
      AppSettings.setAppName(0, "com.example.mail");
      start();
      assertEquals(PeopleActivity.class.getName(), opened(1));
      assertEquals(PeopleActivity.class.getName(), opened(0));
      // Changed after start, the setting still takes effect on the next open, and slot 1 then
      // launches the app's Main activity.
      AppSettings.setPeopleFirst(false);
      assertEquals("com.example.mail.Main", opened(1));
      assertEquals(AppActivity.class.getName(), opened(2));
      assertEquals(AppActivity.class.getName(), opened(0));
   }

   @Test
   public void job15_flingSwitchesBackOrTapOutsideCollapses() {
      start();
      open();
      // A fling from x 250 to 100 switches to the app column and saves that choice.
      fling(250, 100);
      assertFalse(s.panelView.peopleMode);
      assertFalse(AppSettings.isPeopleFirst());
      s.panelView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
      idle();
      assertEquals(View.GONE, s.panelView.getVisibility());
      open();
      // A tap at (5, 5), outside the slot buttons, collapses the panel, and so does a fling in the
      // opposite direction.
      tap(5, 5);
      assertEquals(View.GONE, s.panelView.getVisibility());
      open();
      fling(100, 250);
      assertEquals(View.GONE, s.panelView.getVisibility());
   }

   @Test
   public void job16_changedContactAndRefreshRequestReload() {
      TestContactsProvider contacts = TestContactsProvider.install();
      long id = contacts.add("ann", "555", null);
      contacts.add("Bob", "666", null);
      AppSettings.setContact(0, "ann");
      start();
      open();
      tapSlot(1);
      // Changing the phone bumps the raw contact version and notifies observers; after idling, the
      // call uses the new number 777, so the open panel reloaded.
      contacts.change(id, "777");
      idle();
      s.panelView.findViewById(R.id.action_3).performClick();
      idle();
      assertEquals("tel:777", started().getDataString());
      // An intent with extra_hide_handle hides the handle, and one with extra_refresh_data
      // re-reads the slots (slot 1 now shows "B") and shows the handle again.
      sc.withIntent(new Intent().putExtra("extra_hide_handle", -1)).startCommand(0, 1);
      assertEquals(View.GONE, s.overlayView.getVisibility());
      AppSettings.setContact(1, "Bob");
      sc.withIntent(new Intent().putExtra("extra_refresh_data", -1)).startCommand(0, 2);
      assertEquals("B", label(R.id.people_txt_1).getText().toString());
      assertEquals(View.VISIBLE, s.overlayView.getVisibility());
   }

   // A swipe whose finger rests after opening the panel must not arm a drag of the handle.
   @Test
   public void swipeHeldStillStillOpensNextTime() {
      start();
      touch(s.overlayView, MotionEvent.ACTION_DOWN, 4, 40);
      // The finger stays down at -30 for a second after the panel has opened, before the up;
      // open() then asserts that the next swipe still opens the panel.
      touch(s.overlayView, MotionEvent.ACTION_MOVE, -30, 40);
      idle();
      touch(s.overlayView, MotionEvent.ACTION_UP, -30, 40);
      s.panelView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
      idle();
      assertEquals(View.GONE, s.panelView.getVisibility());
      open();
   }
}
