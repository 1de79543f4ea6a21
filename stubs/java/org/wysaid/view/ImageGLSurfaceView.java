// Stand-in for the GL image view of the org.wysaid filter library (not served). There is no GL
// here: the view reports its surface created once it is attached, and keeps the bitmap, the last
// filter config and the last intensity it was given.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class ImageGLSurfaceView extends SurfaceView {

    public enum DisplayMode {
        DISPLAY_SCALE_TO_FILL,
        DISPLAY_ASPECT_FILL,
        DISPLAY_ASPECT_FIT
    }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public Bitmap imageBitmap;
    public String filterConfig = "";
    public float filterIntensity = 1.0f;
    public int filterIndex = -1;
    public DisplayMode displayMode = DisplayMode.DISPLAY_SCALE_TO_FILL;
    public boolean released;
    private OnSurfaceCreatedCallback surfaceCreatedCallback;
    private boolean created;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
        if (isAttachedToWindow()) {
            reportCreated();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportCreated();
    }

    private void reportCreated() {
        if (!created && surfaceCreatedCallback != null) {
            created = true;
            surfaceCreatedCallback.surfaceCreated();
        }
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
    }

    public void setImageBitmap(Bitmap bmp) {
        imageBitmap = bmp;
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
    }

    public void setFilterIntensityForIndex(float intensity, int index, boolean process) {
        filterIntensity = intensity;
        filterIndex = index;
    }

    public void release() {
        released = true;
    }
}
