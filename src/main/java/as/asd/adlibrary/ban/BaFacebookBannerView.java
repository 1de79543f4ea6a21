/*
 * Shows an Audience Network banner in the BaBanBaseView frame. init is called from the base
 * constructor. It reads the unit id, creates the AdView at full width and 50 dp high, and maps the
 * SDK's load, error and click callbacks to the inherited notify methods, which pass this to the
 * listener. Callers set a BannerAdListener and then call load; destroy releases the AdView.
 */
package as.asd.adlibrary.ban;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import unnamed.AdIdProvider;
import unnamed.BannerAdListener;
import unnamed.DimenUtil;

public class BaFacebookBannerView extends BaBanBaseView{
    static String logTag="BaFacebookBannerView";
    private AdView adView;

    public BaFacebookBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        this.adUnitId= AdIdProvider.getFacebookBannerId(getContext());
        // The SDK AdView takes the id in its constructor, so the id is fixed once construction
        // ends.
        adView=new AdView(getContext(), adUnitId, AdSize.BANNER_HEIGHT_50);
        LayoutParams meParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // This needs an Activity context; any other context throws ClassCastException on this
        // cast.
        DisplayMetrics metrics = DimenUtil.getDisplayMetrics((Activity) getContext());
        meParams.width = metrics.widthPixels;
        meParams.height = DimenUtil.dpToPx(getContext(), 50.0F);
        addView(adView, meParams);
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                Log.e(logTag, "lq facebook bannerad loaded");
                notifyAdLoaded(BaFacebookBannerView.this);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(logTag, "lq facebook bannerad loaderror:" + adError.getErrorMessage());
                // Only the SDK's message text reaches the listener; the error code is not passed
                // on.
                notifyAdFailed(adError.getErrorMessage(),BaFacebookBannerView.this);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e(logTag, "lq facebook bannerad clicked");
                notifyAdClicked(BaFacebookBannerView.this);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

    }

    @Override
    public void load() {
        super.load();
        Log.e(logTag, "lq facebook BannerAd startloadad  id: "+AdIdProvider.getFacebookBannerId(getContext()));
        // An empty id reports "id is null" and skips the request.
        if (adUnitId.equalsIgnoreCase("")) {
            notifyAdFailed("id is null",this);
            return;
        }
        // load must not be called after destroy: adView is then null, and this call throws
        // NullPointerException.
        adView.loadAd();
    }

    @Override
    public void destroy() {
        super.destroy();
        Log.e(logTag, "lq facebook BannerAd destoryViewAd");
        if(adView!=null){
            adView.destroy();
            adView=null;
        }
    }

    @Override
    public void setAdListener(BannerAdListener adListener) {
        super.setAdListener(adListener);
    }
}
