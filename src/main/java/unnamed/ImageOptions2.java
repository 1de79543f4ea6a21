package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

/**
 * Options type whose setters and copies all return ImageOptions2, so chained calls keep the
 * subclass type. Each named method below delegates to the short-named base method. Each override
 * further down routes the short name back to the named method.
 */
public final class ImageOptions2 extends TransformFactory implements Cloneable {

    /**
     * Named methods must call super.x, never this.x. The overrides below call the named methods,
     * so an unqualified call here would recurse until the stack overflows.
     */
    @NonNull
    @CheckResult
    public final ImageOptions2 withFloat(@FloatRange(from = 0f, to = 1f) float errorPlaceholder) {
        // The cast holds only if the base method returns an ImageOptions2 (this object or a copy
        // of it); anything else throws ClassCastException here.
        return (ImageOptions2) super.a(errorPlaceholder);
    }

    @NonNull
    @CheckResult
    public final ImageOptions2 withResourceId(@DrawableRes int errorId) {
        return (ImageOptions2) super.a(errorId);
    }

    @NonNull
    @CheckResult
    public final ImageOptions2 withSize(int width, int height) {
        return (ImageOptions2) super.a(width, height);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 withStrategy(@NonNull Strategy strategy) {
        return (ImageOptions2) super.a(strategy);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 withTransform(@NonNull DownsampleStrategy strategy) {
        return (ImageOptions2) super.b(strategy);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 withTransformType(@NonNull ImagePlaceholders transFormType) {
        return (ImageOptions2) super.b(transFormType);
    }


    @NonNull
    @CheckResult
    public final <T> ImageOptions2 withOption(@NonNull Option<T> option, @NonNull T value) {
        return (ImageOptions2) super.a(option, value);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 withTransformation(@NonNull Transformation<Bitmap> transformation) {
        return (ImageOptions2) super.a(transformation);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 withKey(@NonNull Key signature) {
        return (ImageOptions2) super.a(signature);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 withOptions(@NonNull TransformFactory other) {
        return (ImageOptions2) super.a(other);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 withDecodeClass(@NonNull Class<?> clazz) {
        return (ImageOptions2) super.b(clazz);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 withFlag(boolean isScaleInside) {
        return (ImageOptions2) super.a(isScaleInside);
    }

    @NonNull
    @CheckResult
    public final ImageOptions2 withBooleanFlag(boolean onlyRetrieveFromCache) {
        return (ImageOptions2) super.b(onlyRetrieveFromCache);
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 copyNoTransform() {
        return (ImageOptions2) super.e();
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 copyNoAnimation() {
        return (ImageOptions2) super.f();
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 copyCenterCrop() {
        return (ImageOptions2) super.g();
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 copyFitCenter() {
        return (ImageOptions2) super.h();
    }


    @NonNull
    @CheckResult
    public final ImageOptions2 copyOverride() {
        return (ImageOptions2) super.i();
    }

    @NonNull
    public final ImageOptions2 copyPriority() {
        return (ImageOptions2) super.j();
    }


    @NonNull
    public final ImageOptions2 copySkipCache() {
        return (ImageOptions2) super.k();
    }


    /**
     * clone() and b() both end here and then in super.b(), so copying behaviour is defined in one
     * place.
     */
    @CheckResult
    public final ImageOptions2 copyOptions() {
        return (ImageOptions2) super.b();
    }

    /**
     * Goes through copyOptions rather than Object.clone, so the copy comes from super.b().
     */
    @CheckResult
    @Override
    public Object clone() {
        return copyOptions();
    }

    @CheckResult
    @Override
    public TransformFactory b() {
        return copyOptions();
    }

    /**
     * These overrides make calls made through a TransformFactory reference still return an
     * ImageOptions2.
     */
    @NonNull
    @Override
    @CheckResult
    public TransformFactory a(@FloatRange(from = 0f, to = 1f) float errorPlaceholder) {
        return withFloat(errorPlaceholder);
    }

    @NonNull
    @Override
    @CheckResult
    public TransformFactory a(@DrawableRes int errorId) {
        return withResourceId(errorId);
    }

    @NonNull
    @Override
    @CheckResult
    public TransformFactory a(int width, int height) {
        return withSize(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public TransformFactory a(@NonNull Strategy strategy) {
        return withStrategy(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public TransformFactory b(@NonNull DownsampleStrategy strategy) {
        return withTransform(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public TransformFactory b(@NonNull ImagePlaceholders transFormType) {
        return withTransformType(transFormType);
    }

    /**
     * Raw types here: the value's type is not checked against the option at this point.
     */
    @NonNull
    @Override
    @CheckResult
    public TransformFactory a(@NonNull Option option, @NonNull Object value) {
        return withOption(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public TransformFactory a(@NonNull Transformation<Bitmap> transformation) {
        return withTransformation(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public TransformFactory a(@NonNull Key signature) {
        return withKey(signature);
    }

    @NonNull
    @Override
    @CheckResult
    public TransformFactory a(@NonNull TransformFactory other) {
        return withOptions(other);
    }

    @NonNull
    @Override
    @CheckResult
    public TransformFactory b(@NonNull Class decodeClass) {
        return withDecodeClass(decodeClass);
    }

    @NonNull
    @Override
    @CheckResult
    public TransformFactory a(boolean isScaleInside) {
        return withFlag(isScaleInside);
    }

    @NonNull
    @Override
    @CheckResult
    public TransformFactory b(boolean onlyRetrieveFromCache) {
        return withBooleanFlag(onlyRetrieveFromCache);
    }


    @NonNull
    @Override
    @CheckResult
    public TransformFactory e() {
        return copyNoTransform();
    }

    @NonNull
    @Override
    @CheckResult
    public TransformFactory f() {
        return copyNoAnimation();
    }

    @NonNull
    @Override
    @CheckResult
    public TransformFactory g() {
        return copyCenterCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public TransformFactory h() {
        return copyFitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public TransformFactory i() {
        return copyOverride();
    }

    @NonNull
    @Override
    public TransformFactory j() {
        return copyPriority();
    }

    @NonNull
    @Override
    public TransformFactory k() {
        return copySkipCache();
    }
}
