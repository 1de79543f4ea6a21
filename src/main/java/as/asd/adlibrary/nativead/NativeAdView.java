/*
 * Base LinearLayout for native ad views. Subclasses inflate their layout through inflateLayout and
 * report events through notify methods. Those methods reach the NativeLoadListener only when one
 * is set, and always pass this. reportLoadTime records when an ad finished loading.
 */
package as.asd.adlibrary.nativead;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import unnamed.PrefsUtil;
import unnamed.NativeLoadListener;

public class NativeAdView extends LinearLayout {
    public static String loadTimeKey ="NATIVELOADTIME";

    protected LinearLayout adContainer;
    protected NativeLoadListener adListener;

    protected String adUnitId = "";

    public NativeAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }


    protected void inflateLayout(int layoutId) {

        LayoutInflater layoutInflaterntlat = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // With attachToRoot set to true, inflate returns the root passed in, so adContainer is
        // this view itself, and lookups on it search the whole inflated tree.
        adContainer = (LinearLayout) layoutInflaterntlat.inflate(
                layoutId, this, true);
    }

    protected void notifyAdLoaded(NativeAdView nativeAdView) {
        if (adListener != null) {
            adListener.onAdLoaded(this);
        }
    }

    protected void notifyAdFailed(String msg, NativeAdView nativeAdView) {
        if (adListener != null) {
            adListener.onAdFailed(msg, this);
        }
    }


    protected void notifyAdClicked(NativeAdView nativeAdView) {
        if (adListener != null) {
            adListener.onAdClicked(this);
        }
    }


    public void reportLoadTime() {
        // This stores wall-clock milliseconds from System.currentTimeMillis under loadTimeKey.
        PrefsUtil.putLong(getContext(),loadTimeKey,System.currentTimeMillis());
    }
    public void onAdEmpty(){

    }

    public void setAdListener(NativeLoadListener adListener) {
        this.adListener = adListener;
    }


}
