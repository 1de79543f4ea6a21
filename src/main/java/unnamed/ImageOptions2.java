package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Options type whose setters and copies all return ImageOptions2, so chained calls keep the
 * subclass type. Each named method below delegates to the short-named base method. Each override
 * further down routes the short name back to the named method.
 */
public final class ImageOptions2 extends RequestOptions implements Cloneable {

    /**
     * Named methods must call super.x, never this.x. The overrides below call the named methods,
     * so an unqualified call here would recurse until the stack overflows.
     */
    @NonNull
    @CheckResult
    public final ImageOptions2 withFloat(@FloatRange(from = 0f, to = 1f) float errorPlaceholder) {
        // The cast holds only if the base method returns an ImageOptions2 (this object or a copy
        // of it); anything else throws ClassCastException here.
        return (ImageOptions2) super.sizeMultiplier(errorPlaceholder);
    }

    @NonNull
    @CheckResult
    public final ImageOptions2 withResourceId(@DrawableRes int errorId) {
        return (ImageOptions2) super.error(errorId);
    }

    @NonNull
    @CheckResult
    public final ImageOptions2 withSize(int width, int height) {
        return (ImageOptions2) super.override(width, height);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 withStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ImageOptions2) super.diskCacheStrategy(strategy);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 withTransform(@NonNull DownsampleStrategy strategy) {
        return (ImageOptions2) super.downsample(strategy);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 withTransformType(@NonNull DecodeFormat transFormType) {
        return (ImageOptions2) super.format(transFormType);
    }


    @NonNull
    @CheckResult
    public final <T> ImageOptions2 withOption(@NonNull Option<T> option, @NonNull T value) {
        return (ImageOptions2) super.set(option, value);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 withTransformation(@NonNull Transformation<Bitmap> transformation) {
        return (ImageOptions2) super.transform(transformation);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 withKey(@NonNull Key signature) {
        return (ImageOptions2) super.signature(signature);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 withOptions(@NonNull RequestOptions other) {
        return (ImageOptions2) super.apply(other);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 withDecodeClass(@NonNull Class<?> clazz) {
        return (ImageOptions2) super.decode(clazz);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 withFlag(boolean isScaleInside) {
        return (ImageOptions2) super.skipMemoryCache(isScaleInside);
    }

    @NonNull
    @CheckResult
    public final ImageOptions2 withBooleanFlag(boolean onlyRetrieveFromCache) {
        return (ImageOptions2) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 copyNoTransform() {
        return (ImageOptions2) super.dontTransform();
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 copyNoAnimation() {
        return (ImageOptions2) super.dontAnimate();
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 copyCenterCrop() {
        return (ImageOptions2) super.centerCrop();
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 copyFitCenter() {
        return (ImageOptions2) super.fitCenter();
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 copyOverride() {
        return (ImageOptions2) super.circleCrop();
    }

    @NonNull
    public final ImageOptions2 copyPriority() {
        return (ImageOptions2) super.lock();
    }


    @NonNull
    public final ImageOptions2 copySkipCache() {
        return (ImageOptions2) super.autoClone();
    }


    /**
     * clone() ends here and then in super.clone(), so copying behaviour is defined in one place.
     */
    @CheckResult
    public final ImageOptions2 copyOptions() {
        return (ImageOptions2) super.clone();
    }

    /**
     * Goes through copyOptions rather than Object.clone, so the copy comes from super.clone().
     */
    @CheckResult
    @Override
    public ImageOptions2 clone() {
        return copyOptions();
    }

    /**
     * These overrides make calls made through a RequestOptions reference still return an
     * ImageOptions2.
     */
    @NonNull
    @Override
    @CheckResult
    public ImageOptions2 sizeMultiplier(@FloatRange(from = 0f, to = 1f) float errorPlaceholder) {
        return withFloat(errorPlaceholder);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions2 error(@DrawableRes int errorId) {
        return withResourceId(errorId);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions2 override(int width, int height) {
        return withSize(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions2 diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return withStrategy(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions2 downsample(@NonNull DownsampleStrategy strategy) {
        return withTransform(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions2 format(@NonNull DecodeFormat transFormType) {
        return withTransformType(transFormType);
    }

    /**
     * Raw types here: the value's type is not checked against the option at this point.
     */
    @NonNull
    @Override
    @CheckResult
    public ImageOptions2 set(@NonNull Option option, @NonNull Object value) {
        return withOption(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions2 transform(@NonNull Transformation<Bitmap> transformation) {
        return withTransformation(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions2 signature(@NonNull Key signature) {
        return withKey(signature);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions2 apply(@NonNull RequestOptions other) {
        return withOptions(other);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions2 decode(@NonNull Class decodeClass) {
        return withDecodeClass(decodeClass);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions2 skipMemoryCache(boolean isScaleInside) {
        return withFlag(isScaleInside);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions2 onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return withBooleanFlag(onlyRetrieveFromCache);
    }


    @NonNull
    @Override
    @CheckResult
    public ImageOptions2 dontTransform() {
        return copyNoTransform();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions2 dontAnimate() {
        return copyNoAnimation();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions2 centerCrop() {
        return copyCenterCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions2 fitCenter() {
        return copyFitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions2 circleCrop() {
        return copyOverride();
    }

    @NonNull
    @Override
    public ImageOptions2 lock() {
        return copyPriority();
    }

    @NonNull
    @Override
    public ImageOptions2 autoClone() {
        return copySkipCache();
    }
}
