/*
 * Robolectric tests for the app slot screen and its app picker. Tapping the green slot only
 * records a request for AppListActivity. The test therefore builds that list itself over three
 * fake launcher packages, picks one row, and hands the list's result back to AppActivity. It then
 * checks the saved package, the label, the icon and the refresh request sent to the overlay
 * service. Deleting the slot undoes the change, and a second test checks that the search box
 * narrows the list and that collapsing it restores the list.
 */
package com.calvovo.peopleedge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.edgescreen.calvovo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
   /**
    * Adds a package with a fixed label and a MAIN/LAUNCHER activity named after it, so a query for
    * launcher activities returns it.
    */
   static void install(ShadowPackageManager pm, String pkg, String label) {
      PackageInfo info = new PackageInfo();
      info.packageName = pkg;
      info.applicationInfo = new ApplicationInfo();
      info.applicationInfo.packageName = pkg;
      info.applicationInfo.nonLocalizedLabel = label;
      pm.installPackage(info);
      ComponentName main = new ComponentName(pkg, pkg + ".Main");
      pm.addActivityIfNotPresent(main);
      IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
      filter.addCategory(Intent.CATEGORY_LAUNCHER);
      pm.addIntentFilterForActivity(main, filter);
   }

   /**
    * Builds every row through the adapter with no view to reuse and joins the app_name_txt texts,
    * each followed by ";".
    */
   private static String labels(ListView list) {
      String s = "";
      for (int i = 0; i < list.getAdapter().getCount(); i++) {
         s += ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.app_name_txt)).getText() + ";";
      }
      return s;
   }

   /**
    * Package names run opposite to the labels, so the expected order shows the list is sorted by
    * label. The AsyncTask executor is replaced so the loading work runs inline, and idling the
    * main looper then delivers its result to the list.
    */
   private static AppListActivity openList(AppActivity apps) {
      ShadowPackageManager pm = shadowOf(apps.getPackageManager());
      install(pm, "com.c", "Alpha");
      install(pm, "com.b", "beta");
      install(pm, "com.a", "Cam");
      ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
      AppListActivity list = Robolectric.buildActivity(AppListActivity.class).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      return list;
   }

   @Test
   public void pickAndDeleteApp() {
      AppActivity apps = Robolectric.buildActivity(AppActivity.class).setup().get();
      TextView green = apps.findViewById(R.id.item_name_txt_green);
      assertEquals("Add application", green.getText().toString());
      apps.findViewById(R.id.item_btn_green).performClick();
      ShadowActivity.IntentForResult pick = shadowOf(apps).getNextStartedActivityForResult();
      assertEquals(1002, pick.requestCode);
      assertEquals(AppListActivity.class.getName(), pick.intent.getComponent().getClassName());

      AppListActivity list = openList(apps);
      // beta sits between Alpha and Cam, so the sort ignores case; a case-sensitive sort would put
      // the lowercase beta after PeopleEdge.
      assertEquals("Alpha;beta;Cam;PeopleEdge;", labels(list.listView));
      // Row 1 is beta, which belongs to com.b.
      list.listView.performItemClick(null, 1, 1);
      assertTrue(list.isFinishing());
      // Robolectric does not return results between activities, so the list's result code and
      // intent are passed back by hand.
      shadowOf(apps).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
      assertEquals("com.b", AppSettings.getAppName(1));
      assertEquals("beta", green.getText().toString());
      assertNotNull(((ImageView) apps.findViewById(R.id.item_img_green)).getDrawable());
      assertTrue(shadowOf(apps).getNextStartedService().hasExtra("extra_refresh_data"));

      apps.findViewById(R.id.delete_btn_green).performClick();
      assertEquals("", AppSettings.getAppName(1));
      assertEquals("Add application", green.getText().toString());
      assertTrue(shadowOf(apps).getNextStartedService().hasExtra("extra_refresh_data"));
   }

   @Test
   public void searchNarrowsList() {
      AppListActivity list = openList(Robolectric.buildActivity(AppActivity.class).setup().get());
      MenuItem search = shadowOf(list).getOptionsMenu().findItem(R.id.action_search);
      search.expandActionView();
      ((SearchView) search.getActionView()).setQuery("E", false);
      // Query "E" keeps beta and PeopleEdge, which contain an e in either case, and drops Alpha
      // and Cam; the match is a substring match that ignores case.
      assertEquals("beta;PeopleEdge;", labels(list.listView));
      // Collapsing runs the collapse listener, which filters with an empty string and so brings
      // back all four rows.
      search.collapseActionView();
      assertEquals("Alpha;beta;Cam;PeopleEdge;", labels(list.listView));
   }
}
