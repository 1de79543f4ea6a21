// Small replacement for the blur library's blur algorithm: a two-pass box blur in plain Java.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public class BlurAlgorithmFactory {

    public BlurAlgorithmFactory(Context context) {
    }

    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        // The radius is rounded and kept at 1 or more, so a radius of 0 still averages up to three
        // pixels per pass.
        int radius = Math.max(1, Math.round(blurRadius));
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        pass(pixels, tmp, h, w, w, 1, radius);
        pass(tmp, pixels, w, h, 1, w, radius);
        // A mutable input is blurred in place and returned itself; only an immutable one is
        // copied.
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private static void pass(int[] src, int[] dst, int lines, int len, int lineStep, int step, int radius) {
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int c = src[l * lineStep + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                dst[l * lineStep + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
