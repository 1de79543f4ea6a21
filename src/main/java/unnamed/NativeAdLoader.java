/*
 * Keeps one process-wide ad view and loads it on the first request. Once it has loaded, a later
 * request moves it into whichever container asked. Its callbacks are forwarded to a listener that
 * can be replaced at any time.
 */
package unnamed;

import android.view.ViewGroup;

import as.asd.adlibrary.nativead.FbNativeAdView;
import as.asd.adlibrary.nativead.NativeAdView;

/**
 * Holds one native ad view: the first loadInto makes and loads it, a later one puts the loaded
 * view into the container.
 */
public class NativeAdLoader {

    private static NativeAdLoader instance;

    private FbNativeAdView adView;
    private NativeLoadListener listener;

    /**
     * Created lazily under the class lock, so concurrent first calls share the same instance.
     */
    public static synchronized NativeAdLoader getInstance() {
        if (instance == null) {
            instance = new NativeAdLoader();
        }
        return instance;
    }

    public void setListener(NativeLoadListener listener) {
        this.listener = listener;
    }

    public void loadInto(ViewGroup container) {
        if (adView == null) {
            adView = new FbNativeAdView(container.getContext(), null);
            // The wrapper reads the listener field at callback time. A listener set after loading
            // starts still gets the events, and none are passed on after release clears the field.
            adView.setAdListener(new NativeLoadListener() {
                @Override
                public void onAdLoaded(NativeAdView view) {
                    if (listener != null) {
                        listener.onAdLoaded(view);
                    }
                }

                @Override
                public void onAdFailed(String error, NativeAdView view) {
                    if (listener != null) {
                        listener.onAdFailed(error, view);
                    }
                }

                @Override
                public void onAdClicked(NativeAdView view) {
                    if (listener != null) {
                        listener.onAdClicked(view);
                    }
                }
            });
            adView.loadAd();
        } else if (adView.isAdLoaded() && adView.getParent() != container) {
            // A view can have only one parent, so it is removed from its old container before
            // addView.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            container.removeAllViews();
            container.addView(adView);
        }
    }

    public void release() {
        if (adView != null) {
            adView.destroyAd();
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // Clearing the field makes the next loadInto build and load a new view.
            adView = null;
        }
        listener = null;
    }
}
