// Stand-in for the native GL filter renderer of the org.wysaid filter library (not served). There
// is no GL here: filtering returns a copy of the input and records the last filter config.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {

    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    public static String lastConfig;
    public static float lastIntensity;
    private static LoadImageCallback loadImageCallback;
    private static Object loadImageArg;

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        loadImageArg = arg;
    }

    public static Bitmap filterImage_MultipleEffects(Bitmap bmp, String config, float intensity) {
        lastConfig = config;
        lastIntensity = intensity;
        return bmp.copy(Bitmap.Config.ARGB_8888, false);
    }
}
