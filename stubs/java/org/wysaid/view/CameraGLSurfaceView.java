// Stand-in for the GL camera preview view of the org.wysaid filter library (not served). There is
// no GL or camera device here: the view reports created when it resumes, hands back a plain bitmap
// of the picture size when asked for a picture, and records the settings and requests it is given.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;

import unnamed.CameraManager;

public class CameraGLSurfaceView extends SurfaceView {

    public interface b {
        void a(boolean created);
    }

    public interface c {
        void a();
    }

    public interface d {
        void a(Bitmap bmp);
    }

    public int maxPreviewWidth, maxPreviewHeight;
    public int pictureWidth, pictureHeight;
    public int previewWidth, previewHeight;
    public boolean frontCamera;
    public boolean fitFullView;
    public String flashMode;
    public boolean cropped;
    public int cropTop;
    public String filterConfig;
    public float filterIntensity = 1.0f;
    public boolean mirror;
    public boolean shutterSound;
    public int pictureCount;
    public float focusX = -1, focusY = -1;
    public boolean resumed;
    private b createCallback;
    private c releaseCallback;

    public CameraGLSurfaceView(Context context) {
        super(context);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(int maxWidth, int maxHeight) {
        maxPreviewWidth = maxWidth;
        maxPreviewHeight = maxHeight;
    }

    public void b(int width, int height) {
        pictureWidth = width;
        pictureHeight = height;
    }

    public void c(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    public void a(boolean forward) {
        frontCamera = forward;
    }

    public void b() {
        frontCamera = !frontCamera;
    }

    public void a(String mode) {
        flashMode = mode;
    }

    public void a(boolean crop, int top) {
        cropped = crop;
        cropTop = top;
    }

    public void a(c callback) {
        releaseCallback = callback;
    }

    public CameraManager a() {
        return CameraManager.getInstance();
    }

    public void setFitFullView(boolean fit) {
        fitFullView = fit;
    }

    public void setOnCreateCallback(b callback) {
        createCallback = callback;
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
    }

    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
    }

    public void a(float x, float y, final Camera.AutoFocusCallback callback) {
        focusX = x;
        focusY = y;
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onAutoFocus(true, null);
                }
            });
        }
    }

    public void a(final d callback, Camera.ShutterCallback shutter, String config, float intensity, boolean mirrored) {
        filterConfig = config;
        filterIntensity = intensity;
        mirror = mirrored;
        shutterSound = shutter != null;
        pictureCount++;
        if (shutter != null) {
            shutter.onShutter();
        }
        final Bitmap bmp = Bitmap.createBitmap(pictureWidth > 0 ? pictureWidth : 1, pictureHeight > 0 ? pictureHeight : 1, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.GRAY);
        post(new Runnable() {
            @Override
            public void run() {
                callback.a(bmp);
            }
        });
    }

    public void onResume() {
        resumed = true;
        CameraManager.getInstance().open(frontCamera);
        post(new Runnable() {
            @Override
            public void run() {
                if (resumed && createCallback != null) {
                    createCallback.a(true);
                }
            }
        });
    }

    public void onPause() {
        resumed = false;
    }
}
