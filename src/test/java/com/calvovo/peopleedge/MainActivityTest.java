package com.calvovo.peopleedge;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;

import com.edgescreen.calvovo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
   @Test
   public void launcherOpensMainScreen() throws Exception {
      Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.edgescreen.calvovo");
      List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
      assertEquals(1, found.size());
      Activity activity = Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class)).setup().get();
      ViewPager pager = activity.findViewById(R.id.pager);
      assertEquals(2, pager.getAdapter().getCount());
   }
}
