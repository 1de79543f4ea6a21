package unnamed;

import as.asd.adlibrary.nativead.NativeAdView;

public interface NativeLoadListener {

    void onAdLoaded3(NativeAdView view);

    void onAdFailed(String error, NativeAdView view);

    void onAdClicked3(NativeAdView view);
}
