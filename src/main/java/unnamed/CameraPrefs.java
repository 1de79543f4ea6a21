/*
 * Typed getters and setters over PrefsUtil for the camera's stored settings, each keyed by a
 * private string constant. Integer settings are stored as longs and narrowed back with an int
 * cast, while booleans and the last photo path use the matching PrefsUtil calls. When a key is
 * absent: delay and selfie level are 0, grid, crop and touch capture are off, shutter sound and
 * capture mode are on, and the preview size is 720 by 1280.
 */
package unnamed;

import android.content.Context;

public class CameraPrefs {
    private static final String KEY_DELAY = "camera_delay_seconds";
    private static final String KEY_SELFIE = "camera_selfie_level";
    private static final String KEY_GRID = "camera_grid";
    private static final String KEY_CROP = "camera_preview_crop";
    private static final String KEY_TOUCH = "camera_touch_capture";
    private static final String KEY_SHUTTER = "camera_shutter_sound";
    private static final String KEY_MODE = "camera_capture_mode";
    private static final String KEY_PREVIEW_WIDTH = "camera_preview_width";
    private static final String KEY_PREVIEW_HEIGHT = "camera_preview_height";
    private static final String KEY_LAST_PHOTO = "camera_last_photo";

    public static int getDelaySeconds(Context context) {
        // The int cast is lossless for values written by setDelaySeconds, which stores an int
        // widened to long.
        return (int) PrefsUtil.getLong(context, KEY_DELAY, 0);
    }

    public static void setDelaySeconds(Context context, int seconds) {
        PrefsUtil.putLong(context, KEY_DELAY, seconds);
    }

    /**
     * Same long-to-int pattern as the delay; 0 when never set.
     */
    public static int getSelfieLevel(Context context) {
        return (int) PrefsUtil.getLong(context, KEY_SELFIE, 0);
    }

    public static void setSelfieLevel(Context context, int level) {
        PrefsUtil.putLong(context, KEY_SELFIE, level);
    }

    public static boolean isGridEnabled(Context context) {
        return PrefsUtil.getBoolean(context, KEY_GRID, false);
    }

    public static void setGridEnabled(Context context, boolean enabled) {
        PrefsUtil.putBoolean(context, KEY_GRID, enabled);
    }

    public static boolean isPreviewCropped(Context context) {
        return PrefsUtil.getBoolean(context, KEY_CROP, false);
    }

    public static void setPreviewCropped(Context context, boolean cropped) {
        PrefsUtil.putBoolean(context, KEY_CROP, cropped);
    }

    public static boolean isTouchCaptureEnabled(Context context) {
        return PrefsUtil.getBoolean(context, KEY_TOUCH, false);
    }

    public static void setTouchCaptureEnabled(Context context, boolean enabled) {
        PrefsUtil.putBoolean(context, KEY_TOUCH, enabled);
    }

    public static boolean isShutterSoundEnabled(Context context) {
        return PrefsUtil.getBoolean(context, KEY_SHUTTER, true);
    }

    public static void setShutterSoundEnabled(Context context, boolean enabled) {
        PrefsUtil.putBoolean(context, KEY_SHUTTER, enabled);
    }

    /**
     * The capture mode is the camera's mirror flag for front-camera pictures.
     */
    public static boolean getCaptureMode(Context context) {
        return PrefsUtil.getBoolean(context, KEY_MODE, true);
    }

    public static void setCaptureMode(Context context, boolean mirrored) {
        PrefsUtil.putBoolean(context, KEY_MODE, mirrored);
    }

    public static int getPreviewWidth(Context context) {
        // No setter in this class writes the preview size keys, so within it these return 720 and
        // 1280.
        return (int) PrefsUtil.getLong(context, KEY_PREVIEW_WIDTH, 720);
    }

    public static int getPreviewHeight(Context context) {
        return (int) PrefsUtil.getLong(context, KEY_PREVIEW_HEIGHT, 1280);
    }

    /**
     * Write-only here; no getter in this class reads the key back.
     */
    public static void setLastPhotoPath(Context context, String path) {
        PrefsUtil.putString(context, KEY_LAST_PHOTO, path);
    }

    public static int calculatePreviewSize(Context context, int width) {
        // Returns width unchanged when positive; for 0 or a negative value it falls back to the
        // display width in pixels, so 0 on a 1080-pixel-wide screen gives 1080.
        return width > 0 ? width : DimenUtil.getDisplayMetrics(context).widthPixels;
    }
}
