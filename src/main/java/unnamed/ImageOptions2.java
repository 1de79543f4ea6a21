/*
 * RequestOptions subclass whose overridden builder calls all return ImageOptions2, so option
 * chains keep the subtype. Each with* or copy* method calls the base implementation through super
 * and casts the result. Each override of a base method only forwards to the matching with* or
 * copy* method. The casts rely on the base returning this object or a clone of it.
 * ImageRequestBuilder and ImageRequestManager turn other option objects into this type through
 * withOptions.
 */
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

public final class ImageOptions2 extends RequestOptions implements Cloneable {

    @NonNull
    @CheckResult
    public final ImageOptions2 withSizeMultiplier(@FloatRange(from = 0f, to = 1f) float sizeMultiplier) {
        // Must call super.sizeMultiplier explicitly: an unqualified sizeMultiplier call would
        // dispatch to the override below, which calls this method again and recurses until the
        // stack overflows. The same holds for every with* and copy* method here.
        return (ImageOptions2) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public final ImageOptions2 withError(@DrawableRes int errorId) {
        return (ImageOptions2) super.error(errorId);
    }

    @NonNull
    @CheckResult
    public final ImageOptions2 withSize(int width, int height) {
        // Width and height go to the base override unchanged; any checking of them happens there.
        return (ImageOptions2) super.override(width, height);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 withStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ImageOptions2) super.diskCacheStrategy(strategy);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 withDownsample(@NonNull DownsampleStrategy strategy) {
        return (ImageOptions2) super.downsample(strategy);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 withFormat(@NonNull DecodeFormat format) {
        return (ImageOptions2) super.format(format);
    }


    @NonNull
    @CheckResult
    public final <T> ImageOptions2 withOption(@NonNull Option<T> option, @NonNull T value) {
        // The type parameter ties value to the option's type, so a mismatched pair fails at
        // compile time when this is called directly. The raw set override below does not get that
        // check.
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
        // Applies other's settings on top of this object. This is how a plain RequestOptions
        // becomes an ImageOptions2, as in new ImageOptions2().withOptions(plain).
        return (ImageOptions2) super.apply(other);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 withDecodeClass(@NonNull Class<?> clazz) {
        return (ImageOptions2) super.decode(clazz);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 withSkipMemoryCache(boolean skip) {
        return (ImageOptions2) super.skipMemoryCache(skip);
    }

    @NonNull
    @CheckResult
    public final ImageOptions2 withOnlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (ImageOptions2) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 copyNoTransform() {
        // The copy prefix comes from the name only; the result is whatever super.dontTransform
        // returns, cast to this type.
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
    public final ImageOptions2 copyCircleCrop() {
        return (ImageOptions2) super.circleCrop();
    }

    @NonNull
    public final ImageOptions2 copyLock() {
        // lock and autoClone carry no @CheckResult, so lint allows calling them without using the
        // result.
        return (ImageOptions2) super.lock();
    }


    @NonNull
    public final ImageOptions2 copyAutoClone() {
        return (ImageOptions2) super.autoClone();
    }


    /**
     * clone() ends here and then in super.clone(), so copying behaviour is defined in one place.
     */
    @CheckResult
    public final ImageOptions2 copyOptions() {
        // The cast relies on super.clone() producing an object of this same runtime class.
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
    public ImageOptions2 sizeMultiplier(@FloatRange(from = 0f, to = 1f) float sizeMultiplier) {
        // For example, RequestOptions o = new ImageOptions2(); o.sizeMultiplier(0.5f) lands here,
        // then in withSizeMultiplier, then in the base method, and yields an ImageOptions2.
        return withSizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions2 error(@DrawableRes int errorId) {
        return withError(errorId);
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
        return withDownsample(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions2 format(@NonNull DecodeFormat format) {
        return withFormat(format);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions2 set(@NonNull Option option, @NonNull Object value) {
        // The raw Option and Object parameters match the base signature. The call to the generic
        // withOption is unchecked, so the compiler does not catch a value of the wrong type here.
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
    public ImageOptions2 skipMemoryCache(boolean skip) {
        return withSkipMemoryCache(skip);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions2 onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return withOnlyRetrieveFromCache(onlyRetrieveFromCache);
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
        return copyCircleCrop();
    }

    @NonNull
    @Override
    public ImageOptions2 lock() {
        // Forwards to copyLock; the base decides whether later calls on the locked object are
        // allowed.
        return copyLock();
    }

    @NonNull
    @Override
    public ImageOptions2 autoClone() {
        return copyAutoClone();
    }
}
