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

import org.wysaid.camera.CameraInstance;

public class CameraGLSurfaceView extends SurfaceView {

    public interface OnCreateCallback {
        void createOver(boolean success);
    }

    public interface ReleaseOKCallback {
        void releaseOK();
    }

    public interface TakePictureCallback {
        void takePictureOK(Bitmap bmp);
    }

    public int maxPreviewWidth, maxPreviewHeight;
    public int pictureWidth, pictureHeight;
    public int previewWidth, previewHeight;
    public boolean cameraBackForward;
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
    private OnCreateCallback createCallback;
    private ReleaseOKCallback releaseCallback;

    public CameraGLSurfaceView(Context context) {
        super(context);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxPreviewSize(int maxWidth, int maxHeight) {
        maxPreviewWidth = maxWidth;
        maxPreviewHeight = maxHeight;
    }

    public void setPictureSize(int width, int height) {
        pictureWidth = width;
        pictureHeight = height;
    }

    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    public void presetCameraForward(boolean backForward) {
        cameraBackForward = backForward;
    }

    public void switchCamera() {
        cameraBackForward = !cameraBackForward;
    }

    public void setFlashLightMode(String mode) {
        flashMode = mode;
    }

    public void setCropMode(boolean crop, int top) {
        cropped = crop;
        cropTop = top;
    }

    /**
     * The callback is stored here but never called, unlike the library, which calls releaseOK once
     * the camera is released.
     */
    public void release(ReleaseOKCallback callback) {
        releaseCallback = callback;
    }

    public CameraInstance cameraInstance() {
        return CameraInstance.getInstance();
    }

    public void setFitFullView(boolean fit) {
        fitFullView = fit;
    }

    public void setOnCreateCallback(OnCreateCallback callback) {
        createCallback = callback;
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
    }

    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
    }

    public void focusAtPoint(float x, float y, final Camera.AutoFocusCallback callback) {
        focusX = x;
        focusY = y;
        // Nothing is focused here: the callback is posted with success true and a null camera,
        // whatever the point.
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onAutoFocus(true, null);
                }
            });
        }
    }

    public void takePicture(final TakePictureCallback callback, Camera.ShutterCallback shutter, String config, float intensity, boolean mirrored) {
        filterConfig = config;
        filterIntensity = intensity;
        mirror = mirrored;
        shutterSound = shutter != null;
        pictureCount++;
        if (shutter != null) {
            shutter.onShutter();
        }
        // The result is a plain gray bitmap of the picture size (1 by 1 when unset), whatever the
        // config, intensity or mirror flag, unlike the library, which returns the filtered camera
        // frame.
        final Bitmap bmp = Bitmap.createBitmap(pictureWidth > 0 ? pictureWidth : 1, pictureHeight > 0 ? pictureHeight : 1, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.GRAY);
        post(new Runnable() {
            @Override
            public void run() {
                callback.takePictureOK(bmp);
            }
        });
    }

    public void onResume() {
        resumed = true;
        CameraInstance.getInstance().open(cameraBackForward);
        post(new Runnable() {
            @Override
            public void run() {
                if (resumed && createCallback != null) {
                    createCallback.createOver(true);
                }
            }
        });
    }

    public void onPause() {
        resumed = false;
    }
}
