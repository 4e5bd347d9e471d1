/*
 * Robolectric tests of the main screen and the overlay's life cycle. They cover launcher lookup,
 * pages and navigation buttons, the overlay switch with the overlay permission refused and then
 * granted, and starting on boot. A last test shows how phone-state broadcasts hide the panel and
 * block the edge handle for a time.
 */
package com.calvovo.peopleedge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.edgescreen.calvovo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
   Application app = RuntimeEnvironment.getApplication();

   /**
    * phoneCallActive is static, so it is reset after each test to keep one test's call from
    * blocking the next.
    */
   @After
   public void resetCallFlag() {
      SystemOverlayService.phoneCallActive = false;
   }

   @Test
   public void launcherOpensMainScreen() throws Exception {
      ShadowSettings.setCanDrawOverlays(true);
      Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.edgescreen.calvovo");
      // Exactly one launcher activity must exist in the app package; it is built by class name, so
      // the test does not depend on which class it is.
      List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
      assertEquals(1, found.size());
      Activity activity = Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class)).setup().get();
      ViewPager pager = activity.findViewById(R.id.pager);
      assertEquals(2, pager.getAdapter().getCount());
      View dot0 = activity.findViewById(R.id.dot_0), dot1 = activity.findViewById(R.id.dot_1);
      assertTrue(dot0.isSelected() && !dot1.isSelected());
      pager.setCurrentItem(1);
      assertTrue(!dot0.isSelected() && dot1.isSelected());
      int[] buttons = {R.id.my_people_btn, R.id.my_app_btn, R.id.handedness_btn};
      Class<?>[] screens = {PeopleActivity.class, AppActivity.class, HandednessActivity.class};
      for (int i = 0; i < 3; i++) {
         activity.findViewById(buttons[i]).performClick();
         assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
      }
   }

   // Drawing over apps refused first, then allowed.
   @Test
   public void switchTurnsOverlayOnAndOff() {
      ShadowSettings.setCanDrawOverlays(false);
      MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
      CompoundButton toggle = activity.findViewById(R.id.overlay_switch);
      Intent permission = shadowOf(activity).getNextStartedActivity();
      assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, permission.getAction());
      shadowOf(activity).receiveResult(permission, Activity.RESULT_CANCELED, null);
      assertFalse(toggle.isChecked() || AppSettings.isEnabled());
      assertNull(shadowOf(app).getNextStartedService());
      toggle.performClick();
      ShadowSettings.setCanDrawOverlays(true);
      shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
      assertTrue(toggle.isChecked() && AppSettings.isEnabled());
      assertEquals(SystemOverlayService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
      toggle.performClick();
      assertFalse(AppSettings.isEnabled());
      assertNotNull(shadowOf(app).getNextStoppedService());
   }

   /**
    * With no setting changed in this test, boot starts the overlay; once it is disabled, a boot
    * starts nothing.
    */
   @Test
   public void bootStartsOverlayOnlyWhenEnabled() {
      app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(SystemOverlayService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
      AppSettings.setEnabled(false);
      app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
      shadowOf(Looper.getMainLooper()).idle();
      assertNull(shadowOf(app).getNextStartedService());
   }

   /**
    * Timeline: broadcasts at 0 and 1500 ms, so the handle stays blocked until 3500 ms. A swipe at
    * 2500 ms fails and one at 4500 ms opens the panel. A third broadcast starts the service with
    * an intent, and that intent is delivered by hand so onStartCommand hides the open panel. The
    * handle then stays blocked for another 2000 ms.
    */
   @Test
   public void phoneCallHidesPanelAndBlocksHandleFor2000ms() {
      ServiceController<SystemOverlayService> controller = Robolectric.buildService(SystemOverlayService.class).create();
      View panel = controller.get().panelView, handle = controller.get().overlayView;
      Intent call = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
      // A second broadcast 1500 ms after the first blocks the handle for 2000 ms from itself.
      app.sendBroadcast(call);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
      app.sendBroadcast(call);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
      swipe(handle);
      assertEquals(View.GONE, panel.getVisibility());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
      swipe(handle);
      assertEquals(View.VISIBLE, panel.getVisibility());
      app.sendBroadcast(call);
      shadowOf(Looper.getMainLooper()).idle();
      // Robolectric does not run the start itself, so the service intent from the broadcast is
      // handed to the live service.
      controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(View.GONE, panel.getVisibility());
      swipe(handle);
      assertEquals(View.GONE, panel.getVisibility());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
      swipe(handle);
      assertEquals(View.VISIBLE, panel.getVisibility());
   }

   // Inward swipe on the right-hand handle: down on it, move and lift 40 px to its left.
   void swipe(View handle) {
      for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 4}, {MotionEvent.ACTION_MOVE, -40}, {MotionEvent.ACTION_UP, -40}}) {
         // Only action and x change between steps; y stays at 50, so the finger moves 44 px inward
         // from x 4 to x −40.
         handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], e[1], 50, 0));
      }
   }
}
