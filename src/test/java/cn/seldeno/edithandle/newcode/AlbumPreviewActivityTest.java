/*
 * Drives the album preview, the photo picker and the home screen through Robolectric against real
 * image files on mounted external storage. setUp makes the folder that holds DCIM and Pictures the
 * storage root, then takes the app's save folder from SavePhotoTool and a second folder under
 * Pictures. Tests write tiny JPEGs with chosen modification times into these folders, start
 * AlbumPreviewActivity with a position extra and poll until its pager reaches the expected count.
 * Dialogs are answered through their buttons, started activities are read from the activity
 * shadow, and picker results are fed back with receiveResult to copy the system's request and
 * result round trip.
 */
package cn.seldeno.edithandle.newcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.GridView;

import com.google.common.io.ByteStreams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.pinkanaloglook.uselfiecamera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import setting.AppConfigsActivity;
import unnamed.PreviewBitmapHolder;
import unnamed.SavePhotoTool;

@RunWith(RobolectricTestRunner.class)
public class AlbumPreviewActivityTest {
    /**
     * Base modification time in milliseconds. Tests add offsets, and the album lists newer files
     * first: a.jpg at T+3000 is position 0 and b.jpg at T+2000 is position 1.
     */
    private static final long T = 1600000000000L;
    /**
     * The app's save folder; when it holds photos, the album shows only these.
     */
    private File saved;
    /**
     * A second public Pictures folder, shown when the save folder is empty and listed by the
     * picker along with all device photos.
     */
    private File other;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Runs before the folders are resolved, so both come out under the new storage root.
        useDeviceStorageLayout();
        saved = new File(SavePhotoTool.getPhotoDir(RuntimeEnvironment.getApplication()));
        other = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Other");
    }

    // As on a device, the public folders (DCIM, Pictures) lie under the external storage root.
    // Each test has new folders, so the roots that FileProvider keeps per process are dropped.
    static void useDeviceStorageLayout() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Writes a real 4x4 JPEG so it decodes as an image, creating the parent folders if they are
     * missing, then sets the modification time that orders the album.
     */
    private static File photo(File dir, String name, long time) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        f.setLastModified(time);
        return f;
    }

    /**
     * Polls up to 300 times, sleeping 10 ms and idling the main looper each round, about 3 s at
     * most. It returns silently on timeout, so callers assert afterwards.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Starts the album at the given position and waits until the pager holds exactly count pages;
     * the assertion after the wait turns a timeout into a clear failure.
     */
    private static AlbumPreviewActivity album(int position, final int count) throws Exception {
        final AlbumPreviewActivity a = Robolectric.buildActivity(AlbumPreviewActivity.class,
                new Intent().putExtra("position", position)).setup().get();
        await(() -> a.viewPager.getAdapter().getCount() == count && count > 0);
        assertEquals(count, a.viewPager.getAdapter().getCount());
        return a;
    }

    /**
     * Takes every activity start recorded so far, so later getNextStartedActivity calls see only
     * the starts the test itself triggers.
     */
    private static void drain(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) ;
    }

    private static void tap(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the button, takes the newest alert dialog, presses the given dialog button and returns
     * the dialog so its message and state can be checked.
     */
    private static AlertDialog click(View button, int which) {
        tap(button);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        tap(dialog.getButton(which));
        return dialog;
    }

    /**
     * Builds the picker from the start request the caller recorded, asserting request code 188,
     * and waits until its grid lists count items.
     */
    private static PictureSelectorActivity picker(Activity caller, final int count) throws Exception {
        ShadowActivity.IntentForResult pick = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        final PictureSelectorActivity p = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        final GridView grid = p.findViewById(com.luck.picture.lib.R.id.picture_grid);
        await(() -> grid.getCount() == count && count > 0);
        assertEquals(count, grid.getCount());
        return p;
    }

    @Test
    public void opensTheSavedPhotosFolderAtThePosition() throws Exception {
        // o.jpg is the newest file overall but lies outside the save folder, and note.txt is not
        // an image. The album must therefore hold only the three saved photos, and position 1 must
        // be b.jpg.
        photo(other, "o.jpg", T + 9000);
        File s0 = photo(saved, "a.jpg", T + 3000);
        File s1 = photo(saved, "b.jpg", T + 2000);
        photo(saved, "c.jpg", T + 1000);
        photo(other, "note.txt", T);
        AlbumPreviewActivity a = album(1, 3);
        assertEquals(1, a.viewPager.getCurrentItem());
        assertEquals(s1.getPath(), a.selectedMedia.getPath());
        // The saved-photo listing must include the newest saved photo.
        assertTrue(SavePhotoTool.listSavedPhotos(a).contains(s0.getPath()));
        assertNotNull(a.sharebutton.getColorFilter());
        assertNotNull(a.filterbutton.getColorFilter());
    }

    @Test
    public void deleteAsksThenRemovesThePhotoAndShowsTheNext() throws Exception {
        photo(saved, "a.jpg", T + 3000);
        File s1 = photo(saved, "b.jpg", T + 2000);
        File s2 = photo(saved, "c.jpg", T + 1000);
        AlbumPreviewActivity a = album(1, 3);
        // Cancelling must leave the file and the page count untouched.
        AlertDialog dialog = click(a.deletebutton, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Whether to delete photo ?", shadowOf(dialog).getMessage().toString());
        assertTrue(s1.exists());
        assertEquals(3, a.viewPager.getAdapter().getCount());

        // Confirming deletes b.jpg; the pager stays at index 1, which now holds c.jpg.
        click(a.deletebutton, DialogInterface.BUTTON_POSITIVE);
        assertFalse(s1.exists());
        assertEquals(2, a.viewPager.getAdapter().getCount());
        assertEquals(1, a.viewPager.getCurrentItem());
        assertEquals(s2.getPath(), a.selectedMedia.getPath());
    }

    @Test
    public void deletingTheLastPhotoWrapsToTheFirstThenEmptiesThePager() throws Exception {
        File s0 = photo(saved, "a.jpg", T + 3000);
        File s1 = photo(saved, "b.jpg", T + 2000);
        AlbumPreviewActivity a = album(1, 2);
        // Deleting the last page (index 1 of 2) moves to index 0 instead of past the end; deleting
        // again leaves an empty pager.
        click(a.deletebutton, DialogInterface.BUTTON_POSITIVE);
        assertFalse(s1.exists());
        assertEquals(0, a.viewPager.getCurrentItem());
        assertEquals(s0.getPath(), a.selectedMedia.getPath());
        click(a.deletebutton, DialogInterface.BUTTON_POSITIVE);
        assertFalse(s0.exists());
        assertEquals(0, a.viewPager.getAdapter().getCount());
    }

    @Test
    public void shareOpensTheChooserWithTheCurrentImage() throws Exception {
        File s0 = photo(saved, "a.jpg", T);
        AlbumPreviewActivity a = album(0, 1);
        tap(a.sharebutton);
        // Sharing starts a chooser that wraps an ACTION_SEND intent.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertSharesFile(a, send, s0);
    }

    // A receiving app gets a content URI that opens the photo's own bytes.
    static void assertSharesFile(Activity a, Intent send, File file) throws Exception {
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The grant flag is read from the send intent, so it must be set there and not only on the
        // chooser.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = a.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), ByteStreams.toByteArray(in));
        }
    }

    @Test
    public void withNoSavedPhotoTheNewestFolderShows() throws Exception {
        // With the save folder empty, the album falls back to the folder that holds the newest
        // image, here Other.
        File o = photo(other, "o.jpg", T);
        AlbumPreviewActivity a = album(0, 1);
        assertEquals(o.getPath(), a.selectedMedia.getPath());
    }

    @Test
    public void rateOpensTheStorePageOrExits() throws Exception {
        photo(saved, "a.jpg", T);
        AlbumPreviewActivity a = album(0, 1);
        // Declining closes the dialog and starts nothing; accepting opens the store page for this
        // package through a market URI.
        AlertDialog dialog = click(a.btn_fivestar, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(a.getString(R.string.dlg_fivestar_content), shadowOf(dialog).getMessage().toString());
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        click(a.btn_fivestar, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + a.getPackageName(), store.getDataString());
    }

    @Test
    public void editOpensTheEditorOnTheCurrentPhoto() throws Exception {
        photo(saved, "a.jpg", T);
        AlbumPreviewActivity a = album(0, 1);
        // Cleared first, so the non-null check proves that the filter tap itself stored a bitmap
        // for the editor.
        PreviewBitmapHolder.previewBitmap = null;
        tap(a.filterbutton);
        assertEquals(MainViewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(PreviewBitmapHolder.previewBitmap);
    }

    @Test
    public void menuPicksFromTheDeviceAndHomeFinishes() throws Exception {
        photo(other, "o.jpg", T);
        photo(saved, "a.jpg", T + 3000);
        photo(saved, "b.jpg", T + 2000);
        AlbumPreviewActivity a = album(0, 2);
        assertTrue(shadowOf(a).clickMenuItem(R.id.action_album));
        // The request is only peeked, so picker() can still take it, and its intent is reused
        // later to deliver the result.
        ShadowActivity.IntentForResult pick = shadowOf(a).peekNextStartedActivityForResult();
        // The picker lists all three device images: the two saved ones and o.jpg.
        PictureSelectorActivity p = picker(a, 3);
        GridView grid = p.findViewById(com.luck.picture.lib.R.id.picture_grid);
        // Position 2 is o.jpg, the oldest of the three. Clicking it finishes the picker with all
        // three in the result and o.jpg as the current item.
        grid.performItemClick(null, 2, 2);
        assertTrue(p.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        Intent data = shadowOf(p).getResultIntent();
        assertEquals(3, PictureSelector.obtainMultipleResult(data).size());
        LocalMedia current = data.getParcelableExtra("EXTRA_RESULT_CURRENT_SELECITEM");
        assertEquals(new File(other, "o.jpg").getPath(), current.getPath());

        // Delivering the result replaces the album with the three picked photos and opens it at
        // the clicked index 2.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, data);
        assertEquals(3, a.viewPager.getAdapter().getCount());
        assertEquals(2, a.viewPager.getCurrentItem());
        assertTrue(shadowOf(a).clickMenuItem(android.R.id.home));
        assertTrue(a.isFinishing());
    }

    @Test
    public void pickerBackReturnsNothingAndTheAlbumKeepsItsPhotos() throws Exception {
        photo(saved, "a.jpg", T);
        AlbumPreviewActivity a = album(0, 1);
        shadowOf(a).clickMenuItem(R.id.action_album);
        ShadowActivity.IntentForResult pick = shadowOf(a).peekNextStartedActivityForResult();
        PictureSelectorActivity p = picker(a, 1);
        // Back cancels without a result intent, and delivering that cancel must keep the album's
        // single page.
        p.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(p).getResultCode());
        assertNull(shadowOf(p).getResultIntent());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, a.viewPager.getAdapter().getCount());
    }

    @Test
    public void anEmptyDeviceShowsNothingAndDeleteAsksNothing() throws Exception {
        AlbumPreviewActivity a = Robolectric.buildActivity(AlbumPreviewActivity.class).setup().get();
        // The condition never holds, so the wait just idles for the full polling time before
        // emptiness is checked.
        await(() -> false);
        assertEquals(0, a.viewPager.getAdapter().getCount());
        // With no photo, the delete button must open no dialog.
        tap(a.deletebutton);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(a).clickMenuItem(R.id.action_album);
        PictureSelectorActivity p = Robolectric.buildActivity(PictureSelectorActivity.class,
                shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
        await(() -> false);
        // With no images on the device, the picker shows its empty view.
        assertEquals(View.VISIBLE, p.findViewById(com.luck.picture.lib.R.id.picture_empty).getVisibility());
    }

    @Test
    public void homePicksAPhotoIntoTheEditor() throws Exception {
        photo(saved, "a.jpg", T);
        RootActivity home = Robolectric.buildActivity(RootActivity.class).setup().get();
        // Launch-time starts are taken off, so the next started activity checked is the one the
        // pick causes.
        drain(home);
        PreviewBitmapHolder.previewBitmap = null;
        tap(home.findViewById(R.id.galleryimageview));
        ShadowActivity.IntentForResult pick = shadowOf(home).peekNextStartedActivityForResult();
        PictureSelectorActivity p = picker(home, 1);
        ((GridView) p.findViewById(com.luck.picture.lib.R.id.picture_grid)).performItemClick(null, 0, 0);
        // The picker's own result intent is delivered to the home screen, which must open
        // MainViewActivity with the chosen photo held in PreviewBitmapHolder.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(p).getResultIntent());
        assertEquals(MainViewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(PreviewBitmapHolder.previewBitmap);
    }

    @Test
    public void permissionsAskOnlyForMissingOnesAndDenialBlocks() throws Exception {
        // Only storage is granted, so the camera tap must ask for CAMERA alone, read from the
        // names extra of the permission request intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RootActivity home = Robolectric.buildActivity(RootActivity.class).setup().get();
        drain(home);
        tap(home.findViewById(R.id.cameraimageview));
        String[] asked = shadowOf(home).peekNextStartedActivityForResult().intent
                .getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked);
        // Denying shows the toast and starts no screen, while settings still open without any
        // permission.
        CameraActivityTest.answerPrompt(home, false, asked);
        assertEquals("Permission denied！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        tap(home.findViewById(R.id.settingbutton));
        assertEquals(AppConfigsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
