package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtil extends ImageUtil {

    /**
     * @param width  the view width
     * @param height the view height
     * @return the max sample size to use to load the bitmap
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int width, int height) {
        // Raw height and width of image
        final int srcHeight = options.outHeight;
        final int srcWidth = options.outWidth;
        int inSampleSize = 1;

        // options must already hold outWidth/outHeight from a bounds-only decode. The result is a
        // power of two that leaves at least one decoded side above the requested size. Example:
        // 4000x3000 into 1000x1000 gives halves of 2000x1500. Step 1 keeps 2000 > 1000, so the
        // size doubles to 2; 2000/2 and 1500/2 both fit, so it returns 2 and decodes about
        // 2000x1500.
        if (srcHeight > height || srcWidth > width) {

            final int halfHeight = srcHeight / 2;
            final int halfWidth = srcWidth / 2;

            while ((halfHeight / inSampleSize) > height
                    || (halfWidth / inSampleSize) > width) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }


    /**
     * Both factors are wantedSize over the longer side, keeping the aspect ratio. Example: 800x400
     * with wantedSize 200 gives 0.25 for both axes.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float wantedSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float factorH = 0f, factorW = 0f;
        if (height > width) {
            factorH = wantedSize / height;
            factorW = wantedSize / height;
        } else {
            factorH = wantedSize / width;
            factorW = wantedSize / width;
        }
        return scale(bitmap, factorH, factorW);
    }


    /**
     * @param path          Path of the File that need to be read
     * @param desiredWidth  Width to be decoded to
     * @param desiredHeight Height to be decoded to
     * @return The scaled down bitmap that the system read from the given file
     * path into memory.
     */
    public static Bitmap decodeSampledFile(String path, int desiredWidth, int desiredHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the bounds and allocates no pixels. inJustDecodeBounds must be
        // reset before the second decode, or that decode also returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inSampleSize = calculateInSampleSize(options, desiredWidth,
                desiredHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * @param desiredWidth  Width to be decoded to
     * @param desiredHeight Height to be decoded to
     * @return The scaled down bitmap that the system read from the given encoded
     * byte array into memory.
     */
    public static Bitmap decodeSampledBytes(byte[] bitmap1,
                                            byte[] bitmap2, int desiredWidth, int desiredHeight) {
        // The sample size comes from bitmap1 but is applied to bitmap2, so it only fits if both
        // encode the same dimensions.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Read only the bounds of the first array to pick the sample size
        BitmapFactory.decodeByteArray(bitmap1, 0,
                bitmap1.length, options);

        options.inSampleSize = calculateInSampleSize(options, desiredWidth,
                desiredHeight);
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeByteArray(bitmap2, 0, bitmap2.length,
                options);
    }
}
