// Stand-in for the ad SDK's native ad helper: loading reports a loaded ad with empty content.
package unnamed;

import android.content.Context;

public class NativeAdHelper {

    private static NativeAdHelper instance;

    private AdLoader.Listener listener;

    public static synchronized NativeAdHelper getInstance() {
        if (instance == null) {
            instance = new NativeAdHelper();
        }
        return instance;
    }

    public void setAdListener(AdLoader.Listener listener) {
        this.listener = listener;
    }

    public void loadAd(Context context) {
        if (listener != null) {
            listener.onAdLoaded(new AdLoader());
        }
    }
}
