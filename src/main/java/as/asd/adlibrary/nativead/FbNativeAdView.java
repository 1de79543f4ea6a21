/*
 * Shows an Audience Network native ad in a layout inflated into NativeAdView's container. loadAd
 * creates a new NativeAd whose listener acts only on callbacks from the current instance. On load,
 * bindAdViews fills in the title, body, social context, call-to-action and sponsored label and
 * registers the views for interaction. The NativeLoadListener is then told, and the load time is
 * stored. The listener receives loaded, failed and clicked events.
 */
package as.asd.adlibrary.nativead;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.pinkanaloglook.uselfiecamera.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdIdProvider;

public class FbNativeAdView extends NativeAdView {
    static String logTag = "FbNativeAdView";
    private NativeAd nativeAd;

    public FbNativeAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The base constructor does not call init, so this class calls it to inflate the layout
        // before any ad loads.
        init();
    }

    protected void init() {
        inflateLayout(R.layout.view_nativead);
    }

    private void bindAdViews() {

        // This detaches the views from any earlier registration before they are bound to the
        // current ad.
        nativeAd.unregisterView();
        // The AdChoices container is found on this view and the other views on adContainer; both
        // come from the same inflated layout.
        LinearLayout adChoiceContainer = findViewById(R.id.ad_choices_container);
        adChoiceContainer.removeAllViews();
        AdChoicesView adChoicesView = new AdChoicesView(getContext(), nativeAd, true);
        // The icon of an earlier ad is removed first, so the container holds only this one.
        adChoiceContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = adContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adContainer.findViewById(R.id.native_ad_call_to_action);


        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // Without a call to action, the button is hidden but keeps its space in the layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // The title, body, button, media and icon respond to clicks; the social context and
        // sponsored label do not.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdIcon);

        // Registration needs a loaded ad, so bindAdViews is reached only from onAdLoaded.
        nativeAd.registerViewForInteraction(adContainer, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    public void loadAd() {
        AdSettings.addTestDevice("TEST_DEVICE_ID_HASH");
        // Each call destroys and replaces nativeAd, so callbacks from an earlier request are
        // dropped by the checks in onAdLoaded and onError.
        destroyAd();
        // The id is read on every call, so a changed id takes effect on the next load.
        nativeAd = new NativeAd(getContext(), AdIdProvider.getFacebookNativeId(getContext()));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (nativeAd != ad) {
                    return;
                }
                notifyAdFailed(adError.getErrorMessage(), FbNativeAdView.this);
                Log.e(logTag, "facebook nativead error :" + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                Log.e(logTag, "facebook nativead loaded");
                // Views are bound before the listener hears of the load, so the listener sees a
                // filled layout; the load time is recorded last.
                bindAdViews();
                notifyAdLoaded(FbNativeAdView.this);
                reportLoadTime();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Unlike load and error, clicks are not filtered by instance.
                notifyAdClicked(FbNativeAdView.this);
                Log.e(logTag, "facebook nativead clicked :");
            }
        });
        nativeAd.loadAd();

    }

    public boolean isAdLoaded() {
        // This is false before the first loadAd. After destroyAd the field is not cleared, so the
        // SDK object's own state decides.
        return nativeAd != null && nativeAd.isAdLoaded();
    }

    public void destroyAd() {
        // The field keeps its reference until the next loadAd replaces it.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
