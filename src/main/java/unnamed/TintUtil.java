/*
 * Tints image views with a SRC_ATOP color filter, which paints the color over the visible pixels
 * and keeps their transparency. tintButton and tintImageViewRes take a color resource id resolved
 * through ContextCompat; tintImageViewColor takes a color int that is already resolved.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.widget.ImageButton;
import android.widget.ImageView;

public class TintUtil {
    public static void tintButton(Context context, ImageButton imageButton, int color) {
        imageButton.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP);
    }

    public static void tintImageViewColor(Context context, ImageView imageView, int color) {
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public static void tintImageViewRes(Context context, ImageView imageView, int color) {
        imageView.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP);
    }
}
