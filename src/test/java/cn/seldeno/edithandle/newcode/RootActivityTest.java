/*
 * Robolectric tests for the start screen and app startup. They cover SplashScreenActivity wiring,
 * the first-run redirect, the gallery pick that opens the editor, permission-gated buttons, the
 * purchase panel's slide, the native ad slot, and the back-key rating prompt. setUp releases the
 * shared NativeAdLoader and clears the first-run flag, so open() lands on RootActivity itself. The
 * helpers idle the main looper briefly after each action, and started() reads the next explicit
 * launch out of Robolectric's queue of started intents.
 */
package cn.seldeno.edithandle.newcode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import as.asd.adlibrary.nativead.FbNativeAdView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pinkanaloglook.uselfiecamera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.wysaid.nativePort.CGENativeLibrary;

import setting.AppConfigsActivity;
import unnamed.AdManager;
import unnamed.DataHolder;
import unnamed.FirstRunChecker;
import unnamed.LicenseManager;
import unnamed.NativeAdLoader;
import unnamed.PrefsStore;
import unnamed.PrefsUtil;
import unnamed.PreviewBitmapHolder;
import unnamed.TestBilling;

@RunWith(RobolectricTestRunner.class)
public class RootActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void hidePromo() {
        // Chained assignment empties both promo URLs.
        DataHolder.adImageUrl = DataHolder.adIconUrl = "";
    }

    @Before
    public void setUp() {
        NativeAdLoader.getInstance().release();
        // With the flag false RootActivity does not redirect; firstRunOpensCameraOnlyOnce sets it
        // true.
        PrefsUtil.putBoolean(app, "isfirstRunApp", false);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Ten milliseconds of idling runs the short posts made during startup.
     */
    private RootActivity open() {
        RootActivity a = Robolectric.buildActivity(RootActivity.class).setup().get();
        idle(10);
        return a;
    }

    /**
     * Skips intents without a component (implicit ones) and returns the class of the first
     * explicit launch, or null once the queue is empty. Each call consumes what it reads.
     */
    private static String started(RootActivity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        while (i != null && i.getComponent() == null) {
            i = shadowOf(a).getNextStartedActivity();
        }
        return i == null ? null : i.getComponent().getClassName();
    }

    private static void click(RootActivity a, int id) {
        a.findViewById(id).performClick();
        idle(10);
    }

    @Test
    public void startSetsUpBillingImageLoaderAndPromoConfigWithNothingOwned() throws Exception {
        PrefsStore.setAllLock(app, true);
        // Startup through the splash screen sets the app component, the native image loader and
        // the promo config. The loader's callback is read from a private static field and resolves
        // asset paths: collage.png is 48 px wide, and a missing file gives null.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertTrue(PicApplication.getInstance().getComponent() instanceof LicenseManager);
        Field f = CGENativeLibrary.class.getDeclaredField("loadImageCallback");
        f.setAccessible(true);
        CGENativeLibrary.LoadImageCallback images = (CGENativeLibrary.LoadImageCallback) f.get(null);
        assertEquals(48, images.loadImage("promo/collage.png", null).getWidth());
        assertNull(images.loadImage("promo/missing.png", null));
        assertEquals(3, DataHolder.adItems.length());
        assertTrue(DataHolder.adPackageName.length() > 0);
        assertFalse(PrefsStore.isPurchased(app));
    }

    @Test
    public void firstRunOpensCameraOnlyOnce() {
        // The first open redirects to the camera and clears the flag, so the second open starts
        // nothing.
        PrefsUtil.putBoolean(app, "isfirstRunApp", true);
        assertEquals(CameraActivity.class.getName(), started(open()));
        assertFalse(FirstRunChecker.isFirstRun(app));
        assertNull(started(open()));
    }

    @Test
    public void pickedPhotoOpensEditorOnIt() throws Exception {
        RootActivity a = open();
        // The gallery button starts the picture selector for a result. The test answers it with a
        // 20x10 PNG written to the cache, passed both as the selection list and as the current
        // item.
        click(a, R.id.galleryimageview);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), pick.getComponent().getClassName());

        File photo = new File(app.getCacheDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        LocalMedia media = new LocalMedia(photo.getPath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        Intent data = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, list)
                .putExtra(PictureConfig.EXTRA_RESULT_CURRENT_SELECITEM, media);
        shadowOf(a).receiveResult(pick, RootActivity.RESULT_OK, data);
        // The picked file is decoded into the shared preview bitmap before the editor starts.
        assertEquals(20, PreviewBitmapHolder.previewBitmap.getWidth());
        assertEquals(MainViewActivity.class.getName(), started(a));
    }

    @Test
    public void buttonsOpenTheirScreensOnlyWhenPermitted() {
        RootActivity a = open();
        // Without permissions the camera button issues a permission request, which Robolectric
        // records as a for-result intent; CAMERA sits second in its names array, after storage.
        click(a, R.id.cameraimageview);
        assertEquals(Manifest.permission.CAMERA, shadowOf(a).peekNextStartedActivityForResult().intent
                .getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[1]);
        CameraActivityTest.answerPrompt(a, false, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Denial shows a toast whose text ends in a full-width exclamation mark, and starts
        // nothing.
        assertEquals("Permission denied！", ShadowToast.getTextOfLatestToast());
        assertNull(started(a));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, R.id.cameraimageview);
        assertEquals(CameraActivity.class.getName(), started(a));
        click(a, R.id.appimageview);
        assertEquals(AppAdsActivity.class.getName(), started(a));
        click(a, R.id.settingbutton);
        assertEquals(AppConfigsActivity.class.getName(), started(a));
    }

    @Test
    public void purchasePanelTogglesAfterThreeSecondsAndIsGoneWhenPurchased() {
        RootActivity a = open();
        ImageView arrow = a.findViewById(R.id.hiddenApppurchaseButton);
        // After 3.5 s the panel has slid partly down, translationY above 0, and the arrow points
        // up. A click slides it back to 0 within 500 ms and flips the arrow.
        idle(3500);
        assertEquals(R.drawable.arrow_up_gray, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        assertTrue(a.findViewById(R.id.apppurchaseviewcontainer).getTranslationY() > 0);
        arrow.performClick();
        idle(500);
        assertEquals(R.drawable.arrow_down_gray, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        assertEquals(0f, a.findViewById(R.id.apppurchaseviewcontainer).getTranslationY(), 0.01f);

        // Once alllock is owned, the panel is gone and the ad slot stays empty; reset() restores
        // the fake billing afterward.
        TestBilling.own("alllock");
        RootActivity b = open();
        idle(3500);
        assertEquals(View.GONE, b.findViewById(R.id.apppurchaseviewcontainer).getVisibility());
        assertEquals(0, ((ViewGroup) b.findViewById(R.id.adcontainer)).getChildCount());
        TestBilling.reset();
    }

    @Test
    public void nativeAdFillsSlotClickResetsAdManagerAndDestroyReleases() {
        // The controller is kept so the activity can be destroyed later in the test.
        org.robolectric.android.controller.ActivityController<RootActivity> c =
                Robolectric.buildActivity(RootActivity.class).setup();
        idle(10);
        ViewGroup slot = c.get().findViewById(R.id.adcontainer);
        assertTrue(slot.getChildAt(0) instanceof FbNativeAdView);
        AdManager before = AdManager.getInstance();
        // Clicking the ad title replaces the AdManager singleton with a new instance.
        slot.findViewById(R.id.native_ad_title).performClick();
        assertNotSame(before, AdManager.getInstance());
        // Destroying the activity empties the ad slot.
        c.destroy();
        assertEquals(0, slot.getChildCount());
    }

    /**
     * Returns the dialog raised by back, cast to the support AlertDialog.
     */
    private AlertDialog back(RootActivity a) {
        a.onBackPressed();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void backAsksForRatingUntilRated() {
        RootActivity a = open();
        AlertDialog d = back(a);
        assertEquals(app.getString(R.string.dlg_fivestar_content),
                ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        // Declining finishes the activity without recording a rating.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertTrue(a.isFinishing());
        assertFalse(PreviewBitmapHolder.hasRated(app));

        a = open();
        // Accepting opens the store page, records the rating and keeps the activity open. After
        // that, back finishes it without asking again.
        back(a).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(a).getNextStartedActivity().getDataString());
        assertTrue(PreviewBitmapHolder.hasRated(app));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
