/*
 * Exercises the library's ad views under Robolectric: a native ad view and two banner views are
 * built on a real activity and driven by load, click and destroy calls. Their listeners append
 * event names to one shared list, and each test compares that list's text with the exact callback
 * sequence it expects. Callbacks are checked only after the main looper is idled, so assertions
 * placed before idle() would see no events. A last test checks that destroying the full-screen
 * activity replaces the AdManager singleton.
 */
package as.asd.adlibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PointF;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import as.asd.adlibrary.ban.BaAdmobBannerView;
import as.asd.adlibrary.ban.BaBanBaseView;
import as.asd.adlibrary.ban.BaFacebookBannerView;
import as.asd.adlibrary.nativead.FbNativeAdView;
import as.asd.adlibrary.nativead.NativeAdView;

import com.pinkanaloglook.uselfiecamera.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdManager;
import unnamed.BannerAdListener;
import unnamed.NativeLoadListener;
import unnamed.PrefsUtil;

@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {

    /**
     * JUnit creates a new AdViewsTest for each test method, so every test gets its own activity,
     * which serves as the context for the views and PrefsUtil.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Both listeners write to this log. Comparing its toString(), e.g. "[loaded, clicked]", checks
     * the order and the count of callbacks at once.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Runs every message queued on the main looper, so callbacks posted during a load are
     * delivered before the test asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private final NativeLoadListener nativeListener = new NativeLoadListener() {
        public void onAdLoaded(NativeAdView view) { events.add("loaded"); }
        public void onAdFailed(String error, NativeAdView view) { events.add("failed " + error); }
        public void onAdClicked(NativeAdView view) { events.add("clicked"); }
    };

    private final BannerAdListener bannerListener = new BannerAdListener() {
        public void onAdLoaded(BaBanBaseView view) { events.add("loaded"); }
        public void onAdFailed(String msg, BaBanBaseView view) { events.add("failed " + msg); }
        public void onAdClicked(BaBanBaseView view) { events.add("clicked"); }
        public void onAdOpened(BaBanBaseView view) { events.add("opened"); }
        public void onAdClosed(BaBanBaseView view) { events.add("closed"); }
    };

    @Test
    public void nativeViewBindsLatestAdReportsAndStoresLoadTime() {
        FbNativeAdView view = new FbNativeAdView(activity, null);
        view.setAdListener(nativeListener);
        // Two loads in a row must still yield a single "loaded" event, as the assertion after
        // idling shows.
        view.loadAd();
        view.loadAd();
        idle();
        assertEquals("[loaded]", events.toString());
        assertTrue(view.isAdLoaded());
        // In this environment the bound ad leaves the call-to-action invisible and the title
        // empty.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.native_ad_call_to_action).getVisibility());
        assertEquals("", ((TextView) view.findViewById(R.id.native_ad_title)).getText().toString());
        assertTrue(PrefsUtil.getLong(activity, NativeAdView.loadTimeKey, 0) > 0);
        // Clicks on the body and on the social context together must log only one "clicked" entry.
        view.findViewById(R.id.native_ad_body).performClick();
        view.findViewById(R.id.native_ad_social_context).performClick();
        assertEquals("[loaded, clicked]", events.toString());
        // A further load must leave exactly one child in the ad-choices container rather than
        // adding one per load.
        view.loadAd();
        idle();
        assertEquals(1, ((ViewGroup) view.findViewById(R.id.ad_choices_container)).getChildCount());
    }

    @Test
    public void admobBannerLoadsForwardsEventsOnceAndReportsDpSize() {
        BaAdmobBannerView banner = new BaAdmobBannerView(activity, null);
        banner.setAdListener(bannerListener);
        // The banner holds one child as soon as it is constructed, before any load.
        assertEquals(1, banner.getChildCount());
        banner.load();
        idle();
        // Clicking that single child must log "opened" and then "clicked" after "loaded".
        banner.getChildAt(0).performClick();
        assertEquals("[loaded, opened, clicked]", events.toString());
        // The size is reported in dp, 320 by 50, not in pixels.
        assertEquals(new PointF(320, 50), banner.getViewAdSize());
        // destroy() comes before the looper runs, so the second load must deliver nothing and the
        // log stays as it was.
        banner.load();
        banner.destroy();
        idle();
        assertEquals("[loaded, opened, clicked]", events.toString());
    }

    @Test
    public void emptyUnitIdFailsWithoutRequest() {
        // Instance initializer blocks set adUnitId to empty before load(), and both banner types
        // must then report "id is null".
        BaAdmobBannerView admob = new BaAdmobBannerView(activity, null) { { adUnitId = ""; } };
        BaFacebookBannerView facebook = new BaFacebookBannerView(activity, null) { { adUnitId = ""; } };
        admob.setAdListener(bannerListener);
        facebook.setAdListener(bannerListener);
        admob.load();
        facebook.load();
        idle();
        assertEquals("[failed id is null, failed id is null]", events.toString());
    }

    @Test
    public void facebookBannerLoadsAndForwardsClick() {
        BaFacebookBannerView banner = new BaFacebookBannerView(activity, null);
        banner.setAdListener(bannerListener);
        banner.load();
        idle();
        banner.getChildAt(0).performClick();
        assertEquals("[loaded, clicked]", events.toString());
    }

    @Test
    public void fullScreenActivityReleasesAdManager() {
        AdManager before = AdManager.getInstance();
        // Running the activity through setup and destroy must drop the singleton, so getInstance()
        // afterwards returns a different object.
        Robolectric.buildActivity(FullScreenActivity.class).setup().destroy();
        assertNotSame(before, AdManager.getInstance());
    }
}
