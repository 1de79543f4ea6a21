/*
 * Shows an AdMob banner inside the FrameLayout supplied by BaBanBaseView. The base constructor
 * calls init, which reads the unit id, builds the AdView at full screen width and 50 dp high, and
 * routes SDK callbacks to the notify methods. Callers then set a BannerAdListener and call load.
 * Each notify override passes its argument, rather than this, to the listener, and does nothing
 * when no listener is set. destroy releases the AdView and nulls it; after that, load and
 * getViewAdSize skip it.
 */
package as.asd.adlibrary.ban;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import unnamed.AdIdProvider;
import unnamed.DimenUtil;

public class BaAdmobBannerView extends BaBanBaseView {
    private AdView adView;
    static String logTag = "BaAdmobBannerView";


    public BaAdmobBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        // This runs from the superclass constructor, before this class's field initializers.
        // adView has no initializer, so the value set here is kept.
        adUnitId = AdIdProvider.getAdmobBannerId(getContext());
        adView = new AdView(getContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        FrameLayout.LayoutParams meParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The cast requires the view to be inflated with an Activity context; any other context
        // throws ClassCastException here.
        DisplayMetrics metrics = DimenUtil.getDisplayMetrics((Activity) getContext());
        meParams.width = metrics.widthPixels;
        // The fixed 50 dp height matches the height of AdSize.BANNER, so the frame fits the banner
        // vertically.
        meParams.height = DimenUtil.dpToPx(getContext(), 50.0F);
        addView(adView, meParams);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e(logTag, "lq admob BannerAd onAdClicked");
                notifyAdClicked(BaAdmobBannerView.this);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                notifyAdClosed(BaAdmobBannerView.this);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e(logTag, "lq admob BannerAd load failed");
                // The numeric SDK error code becomes text for the listener; for example, code 3
                // yields "Admob errorcode: 3".
                notifyAdFailed("Admob errorcode: " + String.valueOf(i), BaAdmobBannerView.this);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e(logTag, "lq admob BannerAd loaded");
                notifyAdLoaded(BaAdmobBannerView.this);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                notifyAdOpened(BaAdmobBannerView.this);
            }
        });

    }


    @Override
    public void notifyAdClosed(BaBanBaseView baBanBaseView) {
        if (adListener != null) {
            adListener.onAdClosed(baBanBaseView);
        }
    }


    @Override
    public void notifyAdFailed(String msg, BaBanBaseView baBanBaseView) {
        if (adListener != null) {
            adListener.onAdFailed(msg, baBanBaseView);
        }
    }

    @Override
    public void load() {
        super.load();
        Log.e(logTag, "lq admob BannerAd startloadad id: " + AdIdProvider.getAdmobBannerId(getContext()));
        // An empty id reports failure with "id is null" and sends no request. This check uses the
        // id read in init, while the log line above reads the id again.
        if (adUnitId.equalsIgnoreCase("")) {
            notifyAdFailed("id is null", this);
            return;
        }
        // adView is null after destroy, so a later load only logs and returns.
        if (adView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public void notifyAdOpened(BaBanBaseView baBanBaseView) {
        if (adListener != null) {
            adListener.onAdOpened(baBanBaseView);
        }
    }

    @Override
    public void notifyAdLoaded(BaBanBaseView baBanBaseView) {
        if (adListener != null) {
            adListener.onAdLoaded(baBanBaseView);
        }
    }

    @Override
    public void notifyAdClicked(BaBanBaseView baBanBaseView) {
        if (adListener != null) {
            adListener.onAdClicked(baBanBaseView);
        }
    }

    @Override
    public PointF getViewAdSize() {
        // The size comes from the AdSize in dp as the SDK reports it; for example, BANNER gives
        // (320, 50). Without a view, the base class returns (0, 0).
        if (adView != null) {
            AdSize admobAdSize = adView.getAdSize();
            return new PointF(admobAdSize.getWidth(), admobAdSize.getHeight());
        }
        return super.getViewAdSize();
    }

    @Override
    public void setmAdViewUUID(String adViewUUID) {
        // This replaces the unit id on the live AdView but leaves the adUnitId field unchanged, so
        // the empty check in load still sees the id from init.
        super.setmAdViewUUID(adViewUUID);
        if (adView != null) {
            adView.setAdUnitId(adViewUUID);
        }
    }
}
