/*
 * Scales bitmaps by factors or to an exact size, and writes a bitmap to a file as JPEG.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /**
     * The height factor comes first here, but postScale takes the width first. Factors 2 and 0.5
     * turn a 100x100 bitmap into one 50 wide and 200 tall.
     */
    public static Bitmap scale(Bitmap bitmap, float factorH, float factorW) {
        Matrix matrix = new Matrix();
        matrix.postScale(factorW, factorH);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap scale(Bitmap bitmap, boolean filter, int height, int width) {
        return Bitmap.createScaledBitmap(bitmap, width, height, filter);
    }

    /**
     * Returns what compress returns, at full quality. If the file cannot be opened, for example
     * because its directory is missing, the error is printed and false is returned. Errors on
     * close are ignored.
     */
    public static boolean saveToFile(Bitmap bitmap, File file) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
