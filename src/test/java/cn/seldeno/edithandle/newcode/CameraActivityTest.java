/*
 * Drives CameraActivity under Robolectric through a camera view whose fields (resumed,
 * filterConfig, pictureCount, flashMode, focusX and more) show what the activity asked of it. Each
 * test clicks or touches the UI and then reads those fields and the stored CameraPrefs. open()
 * mounts storage, grants the given permissions and builds the activity through setup. idle() then
 * advances the main looper clock by 1.5 s so delayed work such as filter labels and focus hiding
 * runs. Permission prompts are answered by answerPrompt, which other test classes also call, and
 * saved files are polled with waitFor.
 */
package cn.seldeno.edithandle.newcode;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pinkanaloglook.uselfiecamera.R;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.wysaid.camera.CameraInstance;

import setting.AppConfigsActivity;
import unnamed.BlendSettings;
import unnamed.CameraPrefs;
import unnamed.DimenUtil;
import unnamed.FilterCatalog;
import unnamed.FilterItem;
import unnamed.PrefsUtil;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    private ActivityController<CameraActivity> c;
    private CameraActivity a;
    /**
     * Tint that marks the selected strip icon, compared with equals against each icon's color
     * filter.
     */
    private final PorterDuffColorFilter selected = new PorterDuffColorFilter(0xFFF8E1EC, PorterDuff.Mode.SRC_ATOP);

    /**
     * Advances the looper clock by 1.5 s instead of running only messages already due, so posts
     * delayed up to that long also fire.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /**
     * Polls up to 100 rounds of 50 ms real sleep plus 500 ms of looper time, then asserts, so a
     * timeout fails right here.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(done.call());
    }

    /**
     * Both c and a are reassigned, so a second call in the same test works on a new activity.
     */
    private void open(String... granted) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        c = Robolectric.buildActivity(CameraActivity.class).setup();
        a = c.get();
        idle();
    }

    private void open() {
        open(CAMERA, WRITE_EXTERNAL_STORAGE);
    }

    // Answers a permission prompt the way the system does: the permission state changes, then the
    // result comes back to the activity that asked. The prompt is taken off the started list.
    static void answerPrompt(Activity a, boolean allow, String... permissions) {
        ShadowActivity.IntentForResult ask = shadowOf(a).getNextStartedActivityForResult();
        // Also takes the same prompt off the plain started list, so later checks for started
        // screens do not see it.
        shadowOf(a).getNextStartedActivity();
        int[] results = new int[permissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granting before delivering the result means a permission check made inside the callback
        // already sees the new state.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // The result extras use the platform's keys for permission request names and results.
        shadowOf(a).receiveResult(ask.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
    }

    private void click(View v) {
        v.performClick();
        idle();
    }

    /**
     * Sends one event, stamped with the current uptime and given in view coordinates, straight to
     * the camera view.
     */
    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        a.mCameraView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        idle();
    }

    /**
     * Child 0 of the strip is the random tile, so filter i sits at i + 1 and stripItem(-1) returns
     * the random tile.
     */
    private View stripItem(int i) {
        return ((ViewGroup) a.filterscrollview.getChildAt(0)).getChildAt(i + 1);
    }

    /**
     * Returns the index of the first locked filter; if none is locked, get() throws an
     * out-of-range error.
     */
    private int firstLocked() {
        List<FilterItem> items = FilterCatalog.getFilterItems();
        int i = 0;
        while (!items.get(i).locked) i++;
        return i;
    }

    /**
     * Builds the pixblend step expected in the filter config for a colour from BlendSettings'
     * channel values.
     */
    private static String pix(int color) {
        BlendSettings b = new BlendSettings(color);
        return "@pixblend color " + b.getRed() + " " + b.getGreen() + " " + b.getBlue();
    }

    private static int icon(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void openLaysOutPreviewAndFillsStrip() {
        open();
        int w = a.rootview.getWidth();
        assertTrue(a.mCameraView.resumed);
        // The picture is four screen widths wide and the preview is 4:3, so its height is width /
        // 0.75; a 320 px root gives (int) 426.67 = 426.
        assertEquals(DimenUtil.getDisplayMetrics(a).widthPixels * 4, a.mCameraView.pictureWidth);
        assertEquals((int) (w / 0.75f), a.mcameraviewcontainer.getHeight());
        assertTrue(a.capturecontainer.getHeight() >= DimenUtil.dpToPx(a, 100));
        assertEquals(View.GONE, a.initmaskContainer.getVisibility());
        assertEquals(View.VISIBLE, a.filterscrollview.getVisibility());
        // One tile per catalog filter plus the random tile.
        assertEquals(FilterCatalog.getFilterItems().size() + 1, ((ViewGroup) a.filterscrollview.getChildAt(0)).getChildCount());
    }

    @Test
    public void randomStartFilterIsNeverOneOfTheFirstThree() {
        // The start filter is random, so the check runs six times, and no run may highlight any of
        // the first three tiles.
        for (int run = 0; run < 6; run++) {
            open();
            for (int i = 0; i < 3; i++) {
                ImageView iv = stripItem(i).findViewById(R.id.itemicon);
                assertFalse(selected.equals(iv.getColorFilter()));
            }
        }
    }

    @Test
    public void choosingAFilterSendsItsConfigAndSwipesStep() {
        open();
        int i = 2;
        FilterItem item = FilterCatalog.getFilterItems().get(i);
        stripItem(i).performClick();
        // The label added last to the preview container shows the filter's name and is gone after
        // the idle delay.
        TextView label = (TextView) a.mcameraviewcontainer.getChildAt(a.mcameraviewcontainer.getChildCount() - 1);
        assertEquals(item.label, label.getText().toString());
        idle();
        assertEquals(-1, a.mcameraviewcontainer.indexOfChild(label));
        assertEquals(item.key, a.mCameraView.filterConfig);
        assertTrue(selected.equals(((ImageView) stripItem(i).findViewById(R.id.itemicon)).getColorFilter()));
        // Dragging up 50 px moves to the next filter, and dragging down 50 px goes back to this
        // one.
        touch(MotionEvent.ACTION_DOWN, 100, 300);
        touch(MotionEvent.ACTION_MOVE, 100, 250);
        touch(MotionEvent.ACTION_UP, 100, 250);
        idle();
        assertEquals(FilterCatalog.getFilterItems().get(i + 1).key, a.mCameraView.filterConfig);
        touch(MotionEvent.ACTION_DOWN, 100, 200);
        touch(MotionEvent.ACTION_MOVE, 100, 250);
        touch(MotionEvent.ACTION_UP, 100, 250);
        idle();
        assertEquals(item.key, a.mCameraView.filterConfig);
        // The first tap on the random tile blends the first fixed colour and the second tap blends
        // the theme blue.
        click(stripItem(-1));
        assertTrue(a.mCameraView.filterConfig.contains(pix(0xffdfdebe)));
        click(stripItem(-1));
        assertTrue(a.mCameraView.filterConfig.contains(pix(a.getResources().getColor(R.color.theme_color_blue))));
    }

    @Test
    public void lockedFilterMakesCaptureTogglePurchasePanel() {
        open();
        // A locked filter selects the capture button and turns it into a toggle for the purchase
        // panel, so no photo is taken.
        click(stripItem(firstLocked()));
        assertTrue(a.capturebutton.isSelected());
        click(a.capturebutton);
        assertEquals(View.VISIBLE, a.apppurchaseview.getVisibility());
        click(a.capturebutton);
        assertEquals(View.GONE, a.apppurchaseview.getVisibility());
        assertEquals(0, a.mCameraView.pictureCount);
    }

    @Test
    public void randomTileAfterLockedFilterLetsCaptureTakePhoto() {
        open();
        click(stripItem(firstLocked()));
        click(a.capturebutton);
        // The random tile clears the locked state and hides the panel, so capture takes a photo
        // again.
        click(stripItem(-1));
        assertFalse(a.capturebutton.isSelected());
        assertEquals(View.GONE, a.apppurchaseview.getVisibility());
        click(a.capturebutton);
        assertEquals(1, a.mCameraView.pictureCount);
    }

    @Test
    public void storagePromptAnswerReachesGalleryAndCapture() throws Exception {
        // Only camera is granted. The gallery asks for storage and a denial shows a toast and
        // opens nothing; capture asks again, and once allowed the photo is saved under
        // DCIM/PinkFilters and the latest dialog is closed.
        open(CAMERA);
        click(a.galleryButton);
        answerPrompt(a, false, WRITE_EXTERNAL_STORAGE);
        assertEquals("Permission denied！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        click(a.capturebutton);
        answerPrompt(a, true, WRITE_EXTERNAL_STORAGE);
        waitFor(() -> PrefsUtil.getString(a, "GELLRYBUTTON_IMAGE", "").contains("/DCIM/PinkFilters/img"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noAdButtonOpensFilterPurchaseForRequest3025() {
        open();
        click(a.noadbutton);
        // Request code 3025 and the filter title show that the no-ad button opens the filter
        // purchase screen.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(3025, request.requestCode);
        AppPurchaseActivity p = Robolectric.buildActivity(AppPurchaseActivity.class, request.intent).setup().get();
        assertEquals(p.getString(R.string.unlockfilter_title), AppPurchaseActivityTest.text(p, R.id.textview_unlockfilter_title));
    }

    @Test
    public void captureSavesPhotoAndShowsItOnGalleryButton() throws Exception {
        open();
        click(a.capturebutton);
        // The default "-" names no file, so the wait lasts until a saved path is stored and that
        // file exists.
        waitFor(() -> new File(PrefsUtil.getString(a, "GELLRYBUTTON_IMAGE", "-")).exists());
        String path = PrefsUtil.getString(a, "GELLRYBUTTON_IMAGE", "");
        // The saved name is img plus digits in DCIM/PinkFilters, and the gallery button gets the
        // circle background.
        assertTrue(path, path.matches(".*/DCIM/PinkFilters/img\\d+\\.jpg"));
        assertEquals(R.drawable.bg_view_circle, shadowOf(a.galleryButton.getBackground()).getCreatedFromResId());
        assertEquals(1, a.mCameraView.pictureCount);
    }

    @Test
    public void countdownCountsUpAndTakesExactlyOnePhoto() throws Exception {
        open();
        // With a 2 s delay, the first tap starts a countdown and shows the no-touch cover. After a
        // second tap, the label must end at "2" with exactly one photo taken.
        CameraPrefs.setDelaySeconds(a, 2);
        click(a.capturebutton);
        assertEquals(View.VISIBLE, a.capturenotouchcontainer.getVisibility());
        click(a.capturebutton);
        waitFor(() -> a.mCameraView.pictureCount > 0);
        waitFor(() -> a.capturenotouchcontainer.getVisibility() == View.GONE);
        Thread.sleep(1200);
        idle();
        assertEquals("2", a.delaytimetextview.getText().toString());
        assertEquals(1, a.mCameraView.pictureCount);
    }

    @Test
    public void delayButtonCyclesThroughTimes() {
        open();
        // Each tap moves 0, 2, 5, 10 and back to 0, swapping the icon each time, so the starting
        // delay is 0.
        int[] secs = {2, 5, 10, 0};
        int[] icons = {R.drawable.more_timer_2, R.drawable.more_timer_5, R.drawable.more_timer_10, R.drawable.more_timer_off};
        for (int i = 0; i < 4; i++) {
            click(a.delaybutton);
            assertEquals(secs[i], CameraPrefs.getDelaySeconds(a));
            assertEquals(icons[i], icon(a.delaybutton));
        }
    }

    @Test
    public void beautifyLevelAddsSuffix() {
        open();
        String base = a.mCameraView.filterConfig;
        View[] levels = {a.selfiefaceNum0, a.selfiefaceNum1, a.selfiefaceNum2, a.selfiefaceNum3};
        // Levels 1 to 3 append a beautify step of strength 0.3, 0.6 or 0.9 at 720x1280, and level
        // 0 restores the base config. Going from 3 down to 0 shows that each suffix replaces the
        // last one rather than stacking.
        String[] suffix = {"", " @beautify face 0.3 720 1280", " @beautify face 0.6 720 1280", " @beautify face 0.9 720 1280"};
        for (int i = 3; i >= 0; i--) {
            click(levels[i]);
            assertEquals(base + suffix[i], a.mCameraView.filterConfig);
            assertTrue(levels[i].isSelected());
            // The settings button stays selected for any level above 0.
            assertEquals(i != 0, a.selfiesettingbutton.isSelected());
        }
    }

    @Test
    public void cropAndGridAreStoredAndApplied() {
        open();
        // The first tap crops, showing the top mask and the 1:1 icon; the second restores 3:4 and
        // hides the masks.
        click(a.previewbutton);
        assertTrue(CameraPrefs.isPreviewCropped(a));
        assertTrue(a.mCameraView.cropped);
        assertEquals(View.VISIBLE, a.topMaskContainer.getVisibility());
        assertEquals(R.drawable.take_btn_crop_11_black, icon(a.previewbutton));
        click(a.previewbutton);
        assertFalse(CameraPrefs.isPreviewCropped(a) || a.mCameraView.cropped);
        assertEquals(View.GONE, a.bottomMaskContainer.getVisibility());
        assertEquals(R.drawable.take_btn_crop_34, icon(a.previewbutton));
        click(a.gridLineButton);
        assertTrue(CameraPrefs.isGridEnabled(a) && a.gridLineButton.isSelected());
        assertEquals(View.VISIBLE, a.gridlinesview.getVisibility());
        click(a.gridLineButton);
        assertFalse(CameraPrefs.isGridEnabled(a));
        assertEquals(View.GONE, a.gridlinesview.getVisibility());
    }

    @Test
    public void flashSwitchPanelsAndFocus() {
        open();
        // Flash toggles between torch and off, swapping its icon.
        click(a.flashbutton);
        assertEquals("torch", a.mCameraView.flashMode);
        assertEquals(R.drawable.more_flash_on, icon(a.flashbutton));
        click(a.flashbutton);
        assertEquals("off", a.mCameraView.flashMode);
        assertEquals(R.drawable.more_flash_off, icon(a.flashbutton));
        boolean backForward = a.mCameraView.cameraBackForward;
        click(a.switchcambutton);
        assertEquals(!backForward, a.mCameraView.cameraBackForward);
        click(a.morebutton);
        assertEquals(View.VISIBLE, a.morefunccontianer.getVisibility());
        click(a.selfiesettingbutton);
        assertEquals(View.VISIBLE, a.selfielevelcotnainer.getVisibility());
        assertEquals(View.GONE, a.morefunccontianer.getVisibility());
        // A tap on the preview shows the focus marker. After idling, the beauty panel is closed
        // and focusX is the tap x as a fraction of the view width, with no photo taken.
        touch(MotionEvent.ACTION_DOWN, 160, 200);
        touch(MotionEvent.ACTION_UP, 160, 200);
        assertEquals(View.VISIBLE, a.mFocusImage.getVisibility());
        idle();
        assertEquals(View.GONE, a.selfielevelcotnainer.getVisibility());
        assertEquals(160f / a.mCameraView.getWidth(), a.mCameraView.focusX, 0.001f);
        assertEquals(0, a.mCameraView.pictureCount);
    }

    @Test
    public void touchCaptureTakesPhotoOnTap() {
        open();
        // Touch capture shows a hint that is hidden within 3 s. A tap then takes one photo, and
        // focusX stays -1, so no focus is set.
        click(a.touchtakesettingbutton);
        assertTrue(CameraPrefs.isTouchCaptureEnabled(a) && a.touchtakesettingbutton.isSelected());
        assertEquals(View.VISIBLE, a.touchscreenexpandtextview.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, a.touchscreenexpandtextview.getVisibility());
        tap(100, 100);
        assertEquals(1, a.mCameraView.pictureCount);
        assertEquals(-1f, a.mCameraView.focusX, 0f);
    }

    @Test
    public void galleryAndSettingsButtonsOpenTheirScreens() {
        open();
        click(a.galleryButton);
        assertEquals(AlbumPreviewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a.settingbutton);
        assertEquals(AppConfigsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutCameraPermissionResumeAsksForItOrExplains() {
        // Without camera permission, resume is skipped and the permission is requested with code
        // 233. When a rationale should be shown, a second launch adds the "fragmentdialog"
        // fragment instead.
        open(WRITE_EXTERNAL_STORAGE);
        assertFalse(a.mCameraView.resumed);
        assertEquals(233, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        open(WRITE_EXTERNAL_STORAGE);
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("fragmentdialog"));
    }

    @Test
    public void backFinishesAndPauseReleasesCamera() {
        open();
        assertTrue(CameraInstance.getInstance().opened);
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Pausing must close the camera instance and leave the view not resumed.
        c.pause();
        assertFalse(CameraInstance.getInstance().opened);
        assertFalse(a.mCameraView.resumed);
    }
}
