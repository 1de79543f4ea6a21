/*
 * File helpers for photos: choosing folders, listing images, saving a Bitmap off the main thread
 * and announcing saved files to the media store. getPhotoDir picks a public DCIM subfolder when
 * external storage is mounted and an app-private folder otherwise, and both savePhoto and
 * listSavedPhotos use it. Temporary captures live in a cache folder under FileDeleter's base
 * directory. scanPhoto announces a file three separate ways, each with its own catch, so one
 * failing does not stop the rest.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SavePhotoTool {

    private static String baseDir = "";

    /**
     * Returns null if the asset cannot be opened or decoded; try-with-resources closes the stream
     * on both paths.
     */
    public static Bitmap loadAsset(Context context, String assetName) {
        Bitmap bitmap = null;
        AssetManager mngr = context.getAssets();
        try (InputStream is = mngr.open(assetName)) {
            bitmap = BitmapFactory.decodeStream(is);
        } catch (final IOException e) {
        }
        return bitmap;
    }

    public static File getCacheDir() {
        // The base dir string and the folder name are joined by plain concatenation with no
        // separator inserted; mkdirs runs only when the folder is missing.
        File file = new File(FileDeleter.getBaseDir() + "cacheimage");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * isExt selects the public DCIM folder, returned with a trailing separator; otherwise a
     * private folder from Context.getDir is returned without one. Callers that join with new
     * File(dir, name) work with either form.
     */
    public static String getSaveDir(Context context, boolean isExt) {
        String saveDir;
        if (isExt) {
            saveDir = android.os.Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM).toString() + File.separator + "PinkFilters" + File.separator;
            File f = new File(saveDir);
            if (!f.exists()) {
                f.mkdirs();
            }
        } else {
            saveDir = context.getDir("SweetCam",
                    Context.MODE_PRIVATE).getAbsolutePath();
            File f = new File(saveDir);
            if (!f.exists()) {
                f.mkdirs();
            }
        }
        return saveDir;
    }

    public static List<String> listSavedPhotos(Context context) {
        List<String> photos = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable, which gives an empty
        // list. Subfolders are not searched, and the order is whatever listFiles gives.
        File[] files = new File(getPhotoDir(context)).listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (isImageFile(file.getPath())) {
                    photos.add(file.getPath());
                }
            }
        }
        return photos;
    }

    /**
     * The synchronized lock covers only building and subscribing the chain. The write runs later
     * on an io thread and the callback on the main thread, so two saves can overlap.
     */
    public synchronized static void savePhoto(final Context context, final Bitmap bitmap, final boolean needsScan,
                                              final String photoPath, final SaveCallback callback) {
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) {
                File photoFile = null;
                // With no path given, the name is built from the current time in milliseconds, as
                // img<millis>.jpg inside the photo folder.
                if (null == photoPath) {
                    String photoDir = getPhotoDir(context);
                    long datetime = System.currentTimeMillis();
                    String fileName = "img" + datetime + ".jpg";
                    photoFile = new File(photoDir, fileName);
                } else {
                    photoFile = new File(photoPath);
                }
                ImageUtil.saveToFile(bitmap, photoFile);
                if (needsScan) {
                    scanPhoto(photoFile.getAbsolutePath(), context);
                }
                emitter.onNext(photoFile);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File f) {
                        // The callback is optional; when present it is told saved=true with the
                        // absolute path.
                        if(callback!=null) {
                            callback.onSaved(true, f.getAbsolutePath());
                        }
                    }
                });
    }

    public static void scanPhoto(String photoPath, Context context) {
        insertMediaRecord(photoPath, context);
        broadcastScan(photoPath, context);
        mediaScanSdk(photoPath, context);
    }

    public static boolean isImageFile(String filePath) {
        // The extension is the text after the last dot, lowercased: "a/b.JPG" gives "jpg" and
        // matches. With no dot, lastIndexOf gives -1 and the whole path is compared, so it matches
        // only if the path is exactly one of the listed extensions.
        String tmp = filePath.substring(filePath.lastIndexOf(".") + 1,
                filePath.length()).toLowerCase();
        return tmp.equals("jpg") || tmp.equals("png") || tmp.equals("gif") ||
                tmp.equals("jpeg") || tmp.equals("bmp");
    }


    /**
     * A content URI that another app may read once granted; the authority is the manifest's
     * FileProvider.
     */
    public static Uri getShareUri(Context context, File file) {
        // The authority must equal a FileProvider declared in the manifest, and the file must lie
        // under one of its configured paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static File getCaptureFile(String path) {
        // A null path means the default name capture.jpg; any other path is used as a name inside
        // the cache folder. An existing file is deleted so the caller gets a free path, and any
        // error from that is ignored.
        File file = new File(getCacheDir().getAbsolutePath(), "capture.jpg");
        if (null != path) {
            file = new File(getCacheDir().getAbsolutePath(), path);
        }
        try {
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }
        return file;
    }

    public static String getPhotoDir(Context context) {
        boolean isHaveSdcard = false;
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            isHaveSdcard = true;
        }
        Log.v("savePhotoTool", "savePhotoToolbHaveSdcard :" + isHaveSdcard);
        return getSaveDir(context, isHaveSdcard);
    }


    private static void insertMediaRecord(String filePath, Context context) {
        try {
            Log.e("savePhotoTool", "scanPhotos1");
            ContentValues values = new ContentValues();
            // DATA stores the path and DATE_TAKEN the last-modified time in milliseconds, which
            // File.lastModified reports as 0 when the file does not exist.
            values.put(MediaStore.MediaColumns.DATA, filePath);
            values.put(MediaStore.Images.Media.DATE_TAKEN,
                    new File(filePath).lastModified());
            context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            context.getContentResolver().notifyChange(
                    Uri.parse("file://" + filePath), null);
        } catch (Exception e) {

        }
    }

    public static void clearCache(Context context) {
        try {
            FileDeleter.delete(getCacheDir());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void broadcastScan(String photoPath, Context context) {
        try {
            Log.e("savePhotoTool", "scanPhotos2");
            Intent scan_intent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(photoPath));
            scan_intent.setData(uri);
            context.sendBroadcast(scan_intent);
        } catch (Exception e) {

        }
    }

    private static void mediaScanSdk(String photoPath, Context context) {
        try {
            Log.e("savePhotoTool", "scanPhotos3");
            // A null MIME type array lets the scanner infer the type from the file; the completion
            // listener does nothing.
            MediaScannerConnection.scanFile(context,
                    new String[]{photoPath}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
        } catch (Exception e) {

        }

    }

    public interface SaveCallback {
        void onSaved(boolean saved, String path);
    }
}
