package com.calvovo.peopleedge;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.edgescreen.calvovo.R;

/**
 * Shows the edge handle and, in a second window, the panel it opens.
 */
public class SystemOverlayService extends Service {
   public static boolean phoneCallActive;
   boolean touchEnabled = true;
   boolean dragging;
   float touchStartY;
   boolean observerReady = true;
   WindowManager windowManager;
   WindowManager.LayoutParams layoutParams;
   View overlayView;
   PeopleEdgeView panelView;
   private SettingsObserver settingsObserver;

   public IBinder onBind(Intent intent) {
      return null;
   }

   public void onCreate() {
      super.onCreate();
      windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
      overlayView = new View(this);
      overlayView.setBackgroundResource(AppSettings.isRightHand() ? R.drawable.edge_handle : R.drawable.edge_handle_left);
      overlayView.setAlpha(AppSettings.getHandleAlpha());
      overlayView.setOnTouchListener(new OverlayTouchListener(this));
      overlayView.setOnLongClickListener(new HandleLongClickListener(this));
      // 8 dp wide, 82 dp tall plus 82 dp times the size ratio above and below. Laid out in screen
      // coordinates, so y matches the raw touch y that OverlayTouchListener drags it with.
      layoutParams = new WindowManager.LayoutParams(ContactUtils.dpToPx(8F), ContactUtils.dpToPx(82F + 82F * AppSettings.getHandleHeight() * 2F),
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
      layoutParams.gravity = Gravity.TOP | (AppSettings.isRightHand() ? Gravity.RIGHT : Gravity.LEFT);
      layoutParams.y = (int) (getResources().getDisplayMetrics().heightPixels * AppSettings.getHandlePos());
      windowManager.addView(overlayView, layoutParams);
      panelView = new PeopleEdgeView(this, new OverlayCallbackBridge(this));
      panelView.setVisibility(View.GONE);
      // Full screen, so a tap outside the columns reaches the panel and collapses it; focusable,
      // so the back key reaches it.
      windowManager.addView(panelView, new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0, PixelFormat.TRANSLUCENT));
      settingsObserver = new SettingsObserver(this, new Handler());
      getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, settingsObserver);
      if (AppSettings.isForeground()) {
         ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel("overlay", "Edge panel", NotificationManager.IMPORTANCE_MIN));
         startForeground(1, new Notification.Builder(this, "overlay").setSmallIcon(R.drawable.edge_handle).setContentTitle("PeopleEdge is running").build());
      }
   }

   public int onStartCommand(Intent intent, int flags, int startId) {
      // A sticky restart brings no intent; onCreate has already put the overlay up.
      if (intent == null) {
         return START_STICKY;
      }
      if (intent.hasExtra("extra_refresh_data")) {
         panelView.refreshAll();
         overlayView.setVisibility(View.VISIBLE);
      } else if (intent.hasExtra("extra_hide_handle")) {
         overlayView.setVisibility(View.GONE);
      } else if (intent.hasExtra("extra_phone_call")) {
         panelView.post(new HidePanelRunnable(this));
         enableTouch();
      }
      return START_STICKY;
   }

   public void onDestroy() {
      windowManager.removeView(overlayView);
      windowManager.removeView(panelView);
      getContentResolver().unregisterContentObserver(settingsObserver);
      panelView.releaseViews();
      super.onDestroy();
   }

   /**
    * Opens the panel; while it is open the handle takes no touches. Does nothing during a call.
    */
   void showPanel(boolean peopleFirst) {
      // The swipe's finger may rest on: no long press may arm a drag of the handle.
      overlayView.cancelLongPress();
      if (phoneCallActive) {
         return;
      }
      panelView.refreshAll();
      panelView.show(peopleFirst, true);
      // The panel must hold focus for onKeyDown to get the back key.
      panelView.requestFocus();
      touchEnabled = false;
   }

   /**
    * Called once the panel has slid out: the handle takes touches again.
    */
   void enableTouch() {
      touchEnabled = true;
   }
}
