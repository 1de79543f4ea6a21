// Stand-in for the ad SDK's interstitial helper: loading gives a loaded ad with empty content, and
// showing it only uses it up.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class InterstitialAdHelper {

    private static InterstitialAdHelper instance;

    private boolean loaded;

    public static synchronized InterstitialAdHelper getInstance() {
        if (instance == null) {
            instance = new InterstitialAdHelper();
        }
        return instance;
    }

    public void loadAd(Context context) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        loaded = false;
    }
}
