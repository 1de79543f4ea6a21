/*
 * Robolectric tests that drive MainViewActivity the way a user would, with clicks on bottom-bar
 * buttons, taps on RecyclerView items and synthetic touch events. They then check the filter
 * config handed to glSurfaceView, CGENativeLibrary.lastConfig, visibility, tints, toasts and
 * started intents. The static state these tests touch (the preview bitmap, the private
 * rateDialogShown flag and the DataHolder ad fields) is reset in setUp and tearDown, so every test
 * starts alike. Each helper idles the main looper after acting, so posted work has run before the
 * assertions.
 */
package cn.seldeno.edithandle.newcode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pinkanaloglook.uselfiecamera.R;

import java.io.File;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.wysaid.nativePort.CGENativeLibrary;

import unnamed.DataHolder;
import unnamed.FilterType;
import unnamed.InterstitialAdHelper;
import unnamed.PrefsStore;
import unnamed.PreviewBitmapHolder;

@RunWith(RobolectricTestRunner.class)
public class MainViewActivityTest {
    /**
     * Activity under test, rebuilt by open() in every test.
     */
    private MainViewActivity a;

    /**
     * Advances the paused main looper by one second of fake time, running queued tasks and any
     * delayed posts due within it.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /**
     * Builds the activity through create, start and resume, then polls until item 29's imageUrl no
     * longer contains "thumbbmp". That is at most 100 rounds of 50 ms: real sleeps let background
     * work progress, and idle() runs what it posted to the main thread.
     */
    private void open() throws Exception {
        a = Robolectric.buildActivity(MainViewActivity.class).setup().get();
        for (int i = 0; i < 100 && a.hujifilterlistview.getFilterList().get(29).imageUrl.contains("thumbbmp"); i++) {
            Thread.sleep(50);
            idle();
        }
        // Also covers the case where the loop exits at once, so startup posts still run.
        idle();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Scrolling first binds the holder; findViewHolderForAdapterPosition returns null for an
     * unbound position, and the click would then throw.
     */
    private void pick(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        idle();
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle();
    }

    /**
     * Single-pointer event at (x, 5) with equal down and event times. There is no idle here, so
     * callers see only the synchronous effect of each event.
     */
    private void touch(View v, int action, float x) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 5, 0));
    }

    /**
     * Static field, so the receiver is null; the boolean is autoboxed by Field.set.
     */
    private static void rateState(boolean shown) throws Exception {
        java.lang.reflect.Field f = PreviewBitmapHolder.class.getDeclaredField("rateDialogShown");
        f.setAccessible(true);
        f.set(null, shown);
    }

    @Before
    public void setUp() throws Exception {
        // Cleared so open() loads the default image rather than one left by an earlier test.
        PreviewBitmapHolder.previewBitmap = null;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AlbumPreviewActivityTest.useDeviceStorageLayout();
        rateState(false);
    }

    @After
    public void tearDown() throws Exception {
        // Ad fields are emptied because promoButtonOpensPromoApp sets them, and empty values leave
        // adbutton hidden.
        rateState(false);
        DataHolder.adIconUrl = "";
        DataHolder.adPackageName = "";
    }

    @Test
    public void opensDefaultImageAndMakesThumbnails() throws Exception {
        // The default image is 1400x1050 and is handed to the surface view as the same object,
        // with no filter applied yet.
        open();
        assertEquals(1400, PreviewBitmapHolder.previewBitmap.getWidth());
        assertEquals(1050, PreviewBitmapHolder.previewBitmap.getHeight());
        assertSame(PreviewBitmapHolder.previewBitmap, a.glSurfaceView.imageBitmap);
        assertEquals("", a.glSurfaceView.filterConfig);
        String thumb = a.hujifilterlistview.getFilterList().get(1).imageUrl;
        assertTrue(thumb, new File(thumb).isFile());
        // Last config the native library saw during startup.
        assertEquals(" @ifimage IFXprollFilter", CGENativeLibrary.lastConfig);
        assertNotEquals(Typeface.DEFAULT_BOLD, a.showProgressTextView.getTypeface());
        assertEquals(View.GONE, a.adbutton.getVisibility());
    }

    @Test
    public void bottomBarShowsListAndNoneResets() throws Exception {
        open();
        click(R.id.lightshadowbutton);
        assertEquals(View.VISIBLE, a.filterlistviewcontainer.getVisibility());
        assertEquals(View.VISIBLE, a.hujiaddblendfilterlistview.getVisibility());
        assertEquals(View.GONE, a.hujifilterlistview.getVisibility());
        // Defaults to 0.5; setValue(3) is clamped to 1, so the range tops out at 1.
        assertEquals(0.5f, a.mSeekbar.getValue(), 0);
        a.mSeekbar.setValue(3);
        assertEquals(1f, a.mSeekbar.getValue(), 0);
        // List item 1 maps to blend0, one index behind, as lut0 and lut1 do for filter items 1 and
        // 2.
        pick(a.hujiaddblendfilterlistview, 1);
        assertTrue(a.glSurfaceView.filterConfig.contains("@blend add addblend/blend0.jpg 50"));
        // None clears both the GL config and the manager's command string.
        click(R.id.nonefilterbutton);
        assertEquals("", a.glSurfaceView.filterConfig);
        assertEquals("", a.filterManager.buildCommand());
    }

    @Test
    public void itemsUpdateConfigTintAndLock() throws Exception {
        open();
        click(R.id.filterbutton);
        pick(a.hujifilterlistview, 1);
        assertEquals(" @adjust newlut lookup/lut0.png 0.8", a.glSurfaceView.filterConfig);
        // This tint marks a button whose group holds a non-default choice.
        assertEquals(new PorterDuffColorFilter(0xFFF8E1EC, PorterDuff.Mode.SRC_ATOP), ((ImageView) a.findViewById(R.id.filterbutton)).getColorFilter());
        assertFalse(a.topbar.getShareButtonSelected());
        // Item 13 replaces the whole config instead of adding to it.
        pick(a.hujifilterlistview, 13);
        assertEquals(" @ifimage IF1977Filter  0.8", a.glSurfaceView.filterConfig);
        // Item 4 is a locked filter (see the lock overlay in
        // purchaseEventsUnlockListsAndBackFinishes), and choosing it sets the share button's
        // selected state.
        pick(a.hujifilterlistview, 4);
        assertTrue(a.topbar.getShareButtonSelected());
        click(R.id.grainfilterbutton);
        pick(a.hujigrainfilterlistview, 2);
        // Grain is appended after the colour filter, at full strength 100.0.
        assertTrue(a.glSurfaceView.filterConfig.endsWith("@blend colordodge grain/dust_1.jpg 100.0"));
        click(R.id.adjustbutton);
        // Adjust item 0 is contrast; its slider starts at the top, 1.
        pick(a.adjustListView, 0);
        assertEquals(1f, a.mSeekbar.getValue(), 0);
        assertEquals(View.VISIBLE, a.mSeekbar.getVisibility());
    }

    @Test
    public void seekBarSetsIntensityAndLevelsOnRelease() throws Exception {
        open();
        click(R.id.adjustbutton);
        pick(a.adjustListView, 0);
        float w = a.mSeekbar.getWidth();
        // Pressing at the right edge sets contrast to its maximum, 5.0, on ACTION_DOWN alone,
        // shown with two decimals.
        touch(a.mSeekbar, MotionEvent.ACTION_DOWN, w);
        assertEquals(5f, a.filterManager.getAdjustment(FilterType.CONTRAST).value, 0);
        assertEquals("5.00", a.showProgressTextView.getText().toString());
        assertEquals(" @adjust contrast 5.0", a.glSurfaceView.filterConfig);
        touch(a.mSeekbar, MotionEvent.ACTION_UP, w);
        // Idle lets the delayed hide of the progress text run.
        idle();
        assertEquals(View.GONE, a.showProgressTextView.getVisibility());
        // Item 2 is LEVEL_Dark. Unlike contrast, it stays at 0 on press and only becomes 1 on
        // release, when the level command is built.
        pick(a.adjustListView, 2);
        touch(a.mSeekbar, MotionEvent.ACTION_DOWN, w);
        assertEquals(0f, a.filterManager.getAdjustment(FilterType.LEVEL_Dark).value, 0);
        touch(a.mSeekbar, MotionEvent.ACTION_UP, w);
        assertEquals(1f, a.filterManager.getAdjustment(FilterType.LEVEL_Dark).value, 0);
        assertTrue(a.glSurfaceView.filterConfig.contains("@adjust level 1.0 1.0 1"));
    }

    @Test
    public void randomCompareAndClose() throws Exception {
        open();
        click(R.id.randomfilterbutton);
        assertTrue(a.glSurfaceView.filterConfig.contains("@adjust contrast 1.5"));
        // Holding a finger on the image shows the unfiltered original, and lifting hides it again.
        touch(a.mimageContainer, MotionEvent.ACTION_DOWN, 5);
        assertEquals(View.VISIBLE, a.originiamgeview.getVisibility());
        touch(a.mimageContainer, MotionEvent.ACTION_UP, 5);
        assertEquals(View.GONE, a.originiamgeview.getVisibility());
        click(R.id.filterbutton);
        click(R.id.closefilterlistviewbutton);
        assertEquals(View.GONE, a.filterlistviewcontainer.getVisibility());
    }

    @Test
    public void colourChoiceTintsColourButton() throws Exception {
        open();
        click(R.id.colorfilterbutton);
        // The list's first child holds one view per colour. Child 3 sets the in-use tint and child
        // 0 clears it, so 0 is the default colour.
        ViewGroup colours = (ViewGroup) a.colorfilterlistview.getChildAt(0);
        ImageView button = a.findViewById(R.id.colorfilterbutton);
        PorterDuffColorFilter inUse = new PorterDuffColorFilter(0xFFF8E1EC, PorterDuff.Mode.SRC_ATOP);
        // No idle: the tint changes synchronously in the click handler.
        colours.getChildAt(3).performClick();
        assertEquals(inUse, button.getColorFilter());
        colours.getChildAt(0).performClick();
        assertNotEquals(inUse, button.getColorFilter());
    }

    @Test
    public void deniedSaveDismissesSavingDialog() throws Exception {
        open();
        // Sharing asks for storage permission first. Denying it closes the saving dialog and
        // starts no activity.
        click(R.id.topbarsharebutton);
        CameraActivityTest.answerPrompt(a, false, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void lockedShareShowsPurchasePanel() throws Exception {
        open();
        click(R.id.filterbutton);
        // With locked item 4 chosen, share shows a toast and the purchase panel; a second press
        // hides the panel.
        pick(a.hujifilterlistview, 4);
        click(R.id.topbarsharebutton);
        assertEquals("Please unlock all!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.apppurchaseview.getVisibility());
        click(R.id.topbarsharebutton);
        assertEquals(View.GONE, a.apppurchaseview.getVisibility());
    }

    @Test
    public void savesThenRatesThenShares() throws Exception {
        // Granted up front, so saving runs without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();
        click(R.id.filterbutton);
        pick(a.hujifilterlistview, 2);
        click(R.id.topbarsharebutton);
        // Polls with real sleeps until any toast appears, at most about 5 seconds.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        // The saved image was rendered with item 2's lut at 0.8.
        assertEquals(" @adjust newlut lookup/lut1.png 0.8", CGENativeLibrary.lastConfig);
        assertEquals("Photo save successfully", ShadowToast.getTextOfLatestToast());
        // The rate dialog appears because setUp cleared rateDialogShown; its positive button opens
        // the store page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals("market://details?id=" + a.getPackageName(), rate.getDataString());
        // The next share skips the rate dialog and goes to the chooser.
        assertSharesTheNewPhoto(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "PinkFilters"));
    }

    // Saves again through the share button and checks that the chooser shares the new photo.
    private void assertSharesTheNewPhoto(File dir) throws Exception {
        // Polls up to 100 times for the chooser intent, consuming started intents until one
        // arrives.
        click(R.id.topbarsharebutton);
        Intent share = null;
        for (int i = 0; i < 100 && share == null; i++) {
            Thread.sleep(50);
            idle();
            share = shadowOf(a).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Keeps only files named img plus digits plus .jpg, then picks the greatest name by string
        // comparison.
        File[] photos = dir.listFiles((d, name) -> name.matches("img\\d+\\.jpg"));
        File newest = photos[0];
        for (File f : photos) if (f.getName().compareTo(newest.getName()) > 0) newest = f;
        // The chooser wraps the real share intent in EXTRA_INTENT.
        AlbumPreviewActivityTest.assertSharesFile(a, (Intent) share.getParcelableExtra(Intent.EXTRA_INTENT), newest);
    }

    @Test
    public void withoutExternalStorageSavesPrivatelyAndShares() throws Exception {
        // With storage unmounted the photo goes to the app's private SweetCam directory.
        // rateState(true) stops the rate dialog, so the first share reaches the chooser.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        rateState(true);
        open();
        assertSharesTheNewPhoto(a.getDir("SweetCam", Context.MODE_PRIVATE));
    }

    @Test
    public void promoButtonOpensPromoApp() throws Exception {
        // Set before open() so the activity reads them at creation and shows adbutton.
        DataHolder.adIconUrl = "file:///android_asset/promo/promo_icon.gif";
        DataHolder.adPackageName = "com.example.promo";
        open();
        assertEquals(View.VISIBLE, a.adbutton.getVisibility());
        click(R.id.adbutton);
        assertEquals("market://details?id=com.example.promo", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void purchaseEventsUnlockListsAndBackFinishes() throws Exception {
        open();
        click(R.id.filterbutton);
        // The holder at position 4 is already bound because the list was just shown.
        assertEquals(View.VISIBLE, a.hujifilterlistview.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.lockcontainer).getVisibility());
        // Setting the preference and posting Boolean.TRUE on the default EventBus makes the list
        // rebind, hiding the lock overlay.
        PrefsStore.setFilterLock(a, true);
        EventBus.getDefault().post(Boolean.TRUE);
        idle();
        assertEquals(View.GONE, a.hujifilterlistview.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.lockcontainer).getVisibility());
        // Request code 3025 with RESULT_OK and no data unlocks the model item and leaves an
        // interstitial loaded, which back consumes before finishing.
        a.onActivityResult(3025, Activity.RESULT_OK, null);
        assertFalse(a.hujifilterlistview.getFilterList().get(4).locked);
        assertTrue(InterstitialAdHelper.getInstance().isLoaded());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertFalse(InterstitialAdHelper.getInstance().isLoaded());
    }
}
