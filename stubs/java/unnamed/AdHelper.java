// Stand-in for the ad SDK's start-ad helper: there is no ad to show.
package unnamed;

import android.content.Context;

public class AdHelper {

    public static void showAds(Context context) {
    }
}
