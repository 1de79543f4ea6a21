// Small replacement for the blur library's BlurView: draws a blurred, downscaled copy of what the
// root view shows behind it, then its own children.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.BlurAlgorithmFactory;

public class BlurView extends FrameLayout {

    private static final int SCALE = 8;

    private ViewGroup rootView;
    private Drawable windowBackground;
    private BlurAlgorithmFactory blurAlgorithm;
    private float blurRadius = 16f;
    private boolean capturing;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurView setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        invalidate();
        return this;
    }

    public BlurView windowBackground(Drawable windowBackground) {
        this.windowBackground = windowBackground;
        return this;
    }

    public BlurView blurAlgorithm(BlurAlgorithmFactory blurAlgorithm) {
        this.blurAlgorithm = blurAlgorithm;
        return this;
    }

    public BlurView blurRadius(float blurRadius) {
        this.blurRadius = blurRadius;
        return this;
    }

    /**
     * Ignored; the library uses it to skip working out the view's position again on each frame.
     */
    public BlurView setHasFixedTransformationMatrix(boolean fixed) {
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) {
            return;
        }
        // Blurs only when this view itself is redrawn; the library's view also refreshes on the
        // root's pre-draw, so it follows changes behind it.
        if (rootView != null && blurAlgorithm != null && getWidth() > 0 && getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth() / SCALE), Math.max(1, getHeight() / SCALE), Bitmap.Config.ARGB_8888);
            Canvas behind = new Canvas(bitmap);
            int[] rootLocation = new int[2];
            int[] location = new int[2];
            rootView.getLocationOnScreen(rootLocation);
            getLocationOnScreen(location);
            behind.scale(1f / SCALE, 1f / SCALE);
            behind.translate(rootLocation[0] - location[0], rootLocation[1] - location[1]);
            if (windowBackground != null) {
                windowBackground.draw(behind);
            }
            capturing = true;
            try {
                rootView.draw(behind);
            } finally {
                capturing = false;
            }
            Bitmap blurred = blurAlgorithm.blur(bitmap, blurRadius / SCALE);
            canvas.drawBitmap(blurred, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        }
        super.draw(canvas);
    }
}
