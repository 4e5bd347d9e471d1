/*
 * Drives the start screen: it links the slide pager to its two dots, hands the three settings
 * buttons to their click listeners, asks for the contacts, call and phone-state permissions, and
 * shows the saved overlay setting on the switch. toggleOverlay and onActivityResult together start
 * the overlay service only when drawing over other apps is allowed, and turn the switch back off
 * when the permission screen returns without it.
 */
package com.calvovo.peopleedge;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;

import com.edgescreen.calvovo.R;

import very.important.AdConfig;

/**
 * The launcher: two intro slides with their dots, the overlay switch and the three settings
 * buttons.
 */
public class MainActivity extends FragmentActivity {
   public static int[] imageIds = new int[]{R.drawable.slide_people, R.drawable.slide_apps};
   public static String[] titles = new String[]{"Your people at the edge", "Your apps at the edge"};
   public static String[] contents = new String[]{"Swipe in from the handle on the screen edge to reach five favourite contacts, and call, text or message them in one tap.", "Keep five favourite apps one swipe away, on the edge, size and opacity that suit your hand."};
   /**
    * One dot per slide; only dot_0 starts selected, matching the pager's first page.
    */
   View[] dots;

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AdConfig.loadAds("MyPeople_Click", this);
      AdConfig.loadAds("MyApp_Click", this);
      AdConfig.loadAds("Handedness_Click", this);
      setContentView(R.layout.activity_main);
      ViewPager pager = (ViewPager)findViewById(R.id.pager);
      pager.setAdapter(new SlidePagerAdapter(this, getSupportFragmentManager()));
      pager.addOnPageChangeListener(new SlidePageChangeListener(this));
      dots = new View[]{findViewById(R.id.dot_0), findViewById(R.id.dot_1)};
      dots[0].setSelected(true);
      findViewById(R.id.my_people_btn).setOnClickListener(new MyPeopleClickListener(this));
      findViewById(R.id.my_app_btn).setOnClickListener(new MyAppClickListener(this));
      findViewById(R.id.handedness_btn).setOnClickListener(new HandednessClickListener(this));
      String[] permissions = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
      // The break ends the loop at the first missing permission, so one request is made, covering
      // all three together.
      for (String permission : permissions) {
         if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(permissions, 1);
            break;
         }
      }
      // The listener is set first, so showing an enabled setting also starts the overlay.
      CompoundButton overlaySwitch = (CompoundButton)findViewById(R.id.overlay_switch);
      overlaySwitch.setOnCheckedChangeListener(new OverlayToggleListener(this));
      overlaySwitch.setChecked(AppSettings.isEnabled());
   }

   /**
    * Saves the setting and starts or stops the overlay. Where drawing over other apps is not yet
    * allowed, the system screen that allows it opens first, and the overlay starts on return.
    */
   void toggleOverlay(boolean enabled) {
      // Saved before the permission check, so the stored setting is already on while the
      // permission screen is open.
      AppSettings.setEnabled(enabled);
      Intent intent = new Intent(this, SystemOverlayService.class);
      if (!enabled) {
         stopService(intent);
      } else if (!Settings.canDrawOverlays(this)) {
         // The service is not started yet; onActivityResult starts it once the user returns with
         // the permission granted.
         startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 1);
      } else {
         startService(intent);
      }
   }

   /**
    * Any returning activity, whatever its request code, leads to a fresh permission check: granted
    * starts the overlay, refused unchecks the switch.
    */
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (Settings.canDrawOverlays(this)) {
         startService(new Intent(this, SystemOverlayService.class));
      } else {
         ((CompoundButton)findViewById(R.id.overlay_switch)).setChecked(false);
      }
   }
}
