// Stand-in for the picture library's PictureSelectionModel (not served): the picker's options.
// The picker picks one image with a tap; it has no camera tile, preview, crop or compression, so
// those options are taken and left unused.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;

public class PictureSelectionModel {
    private final Activity activity;
    private final Intent intent;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, PictureSelectorActivity.class);
    }

    public PictureSelectionModel theme(int themeStyleId) {
        intent.putExtra(PictureConfig.EXTRA_THEME, themeStyleId);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int spanCount) {
        intent.putExtra(PictureConfig.EXTRA_SPAN_COUNT, spanCount);
        return this;
    }

    public PictureSelectionModel clickReturnAllImages(boolean returnAll) {
        intent.putExtra(PictureConfig.EXTRA_RETURN_ALL, returnAll);
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        intent.putExtra(PictureConfig.EXTRA_GIF, isGif);
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        intent.putExtra(PictureConfig.EXTRA_OVERRIDE, new int[]{width, height});
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        intent.putExtra(PictureConfig.EXTRA_SIZE_MULTIPLIER, sizeMultiplier);
        return this;
    }

    /**
     * Ignored here, unlike the library, where it caps how many images can be picked; this picker
     * returns on the first tap.
     */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    /**
     * Ignored, so no crop screen opens and no cropped path is set, unlike the library.
     */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
