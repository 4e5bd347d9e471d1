package very.important;

import android.app.Activity;

/**
 * Stand-in for the ad SDK, which is not rebuilt here: the app's calls run and show no ads.
 */
public class AdConfig {
   public static void loadAds(String tag, Activity activity) {
   }

   public static void showAds(String tag, Activity activity) {
   }
}
