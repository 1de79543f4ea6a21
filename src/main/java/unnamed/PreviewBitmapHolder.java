package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The image handed to the editor, and whether the user has rated the app.
 */
public class PreviewBitmapHolder {

    public static Bitmap previewBitmap;

    private static boolean rateDialogShown = false;

    public static boolean hasRated(Context context) {
        return PrefsUtil.getBoolean(context, "hasRatedApp", false);
    }

    public static void onRated(Context context) {
        PrefsUtil.putBoolean(context, "hasRatedApp", true);
    }

    public static boolean shouldShowRateDialog(Context context) {
        return !rateDialogShown && !hasRated(context);
    }

    public static void onRateDialogShown(Context context) {
        rateDialogShown = true;
    }
}
