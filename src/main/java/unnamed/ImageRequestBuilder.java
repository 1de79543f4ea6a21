package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import java.io.File;

/**
 * Request builder whose load and option methods return ImageRequestBuilder, so chained calls keep
 * this type.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    ImageRequestBuilder(@NonNull ImageLoader loader,
                        @NonNull RequestManager requestManager,
                        @NonNull Class<TranscodeType> transCodeClass,
                        @NonNull Context context) {
        super(loader, requestManager, transCodeClass, context);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> transformBitmap(@NonNull Transformation<Bitmap> transformation) {
        // Existing ImageOptions2 options take the transformation directly. Any other options type
        // is first merged into a fresh ImageOptions2 so no earlier setting is lost. The result
        // replaces field b.
        if (super.a() instanceof  ImageOptions2) {
            b = ((ImageOptions2)super.a()).withTransformation(transformation);
        } else {
            // Merging comes before the transformation, so the transformation is applied last.
            b = new ImageOptions2().withOptions(b).withTransformation(transformation);
        }
        return this;
    }


    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> transformType(@NonNull ImagePlaceholders transformType) {
        // Same merge rule as transformBitmap.
        if (super.a() instanceof  ImageOptions2) {
            b = ((ImageOptions2)super.a()).withTransformType(transformType);
        } else {
            b = new ImageOptions2().withOptions(b).withTransformType(transformType);
        }
        return this;
    }


    /**
     * The overrides route to named methods, and those call super, so there is no recursion.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@NonNull Transition transitionOptions) {
        return withTransition(transitionOptions);
    }


    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@Nullable Listener requestListener) {
        return withListener(requestListener);
    }


    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@NonNull TransformFactory options) {
        return withOptions(options);
    }


    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@Nullable File file) {
        return loadFile(file);
    }


    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return loadResourceId(resourceId);
    }


    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@Nullable Object model) {
        return loadObject(model);
    }


    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@Nullable String string) {
        return loadString(string);
    }


    /**
     * Each cast assumes the base method returns this builder or a copy of the same class;
     * otherwise it throws ClassCastException.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withTransition(@NonNull Transition<?, ? super TranscodeType> transitionOptions) {
        return (ImageRequestBuilder<TranscodeType>)super.a(transitionOptions);
    }


    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withListener(@Nullable Listener<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>)super.a(requestListener);
    }


    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withOptions(@NonNull TransformFactory options) {
        return (ImageRequestBuilder<TranscodeType>)super.a(options);
    }



    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> loadFile(@Nullable File file) {
        return (ImageRequestBuilder<TranscodeType>)super.a(file);
    }


    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> loadResourceId(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (ImageRequestBuilder<TranscodeType>)super.a(resourceId);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> loadObject(@Nullable Object model) {
        return (ImageRequestBuilder<TranscodeType>)super.a(model);
    }


    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> loadString(@Nullable String string) {
        return (ImageRequestBuilder<TranscodeType>)super.a(string);
    }

    @Override
    @CheckResult
    public RequestBuilder b() {
        return copyBuilder();
    }

    /**
     * b() and clone() both route here and then to super.b().
     */
    @CheckResult
    public ImageRequestBuilder<TranscodeType> copyBuilder() {
        return (ImageRequestBuilder<TranscodeType>)super.b();
    }

    @Override
    @CheckResult
    public Object clone() {
        return copyBuilder();
    }
}
