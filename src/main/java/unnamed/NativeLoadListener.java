package unnamed;

import as.asd.adlibrary.nativead.NativeAdView;

/**
 * Callbacks for an ad view being loaded, failing with an error text, and being clicked.
 */
public interface NativeLoadListener {

    void onAdLoaded(NativeAdView view);

    void onAdFailed(String error, NativeAdView view);

    void onAdClicked(NativeAdView view);
}
