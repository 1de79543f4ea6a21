/*
 * RequestBuilder subclass that keeps its own type through call chains and keeps its request
 * options as ImageOptions2 when transform or format is used. The base-named overrides forward to
 * with* and load* methods, which call the base through super and cast the result back. The casts
 * rely on the base returning this builder or a clone of it. transform and format assign the field
 * requestOptions directly, either on the current mutable options or on a freshly merged
 * ImageOptions2.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private: the request manager creates builders, passing itself and the class of
     * resource the request will produce.
     */
    ImageRequestBuilder(@NonNull Glide glide,
                        @NonNull RequestManager requestManager,
                        @NonNull Class<TranscodeType> transCodeClass,
                        @NonNull Context context) {
        super(glide, requestManager, transCodeClass, context);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        // Existing ImageOptions2 options take the transformation directly. Any other options type
        // is first merged into a fresh ImageOptions2 so no earlier setting is lost. The result
        // replaces field requestOptions.
        if (getMutableOptions() instanceof  ImageOptions2) {
            requestOptions = ((ImageOptions2)getMutableOptions()).withTransformation(transformation);
        } else {
            // Order matters: the old options are applied first and the transformation last, so the
            // new transformation wins over any transformation they held. requestOptions is only
            // read here, so the object it pointed to is left unchanged.
            requestOptions = new ImageOptions2().withOptions(requestOptions).withTransformation(transformation);
        }
        return this;
    }


    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> format(@NonNull DecodeFormat format) {
        // Same merge rule as transform.
        if (getMutableOptions() instanceof  ImageOptions2) {
            requestOptions = ((ImageOptions2)getMutableOptions()).withFormat(format);
        } else {
            requestOptions = new ImageOptions2().withOptions(requestOptions).withFormat(format);
        }
        return this;
    }


    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // These overrides let chained calls typed as RequestBuilder still yield this class. Each
        // one forwards to a with* or load* method rather than calling the base directly.
        return withTransition(transitionOptions);
    }


    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        return withListener(requestListener);
    }


    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> apply(@NonNull RequestOptions options) {
        return withOptions(options);
    }


    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> load(@Nullable File file) {
        return loadFile(file);
    }


    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return loadResourceId(resourceId);
    }


    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // Overload choice is static: load("a") picks the String version, while a String held in an
        // Object variable lands here and goes to the base load(Object).
        return loadObject(model);
    }


    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> load(@Nullable String string) {
        return loadString(string);
    }


    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withTransition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Uses super.transition explicitly, because calling transition here would dispatch to the
        // override above and recurse without end. The same applies to every with*, load* and
        // copyBuilder method.
        return (ImageRequestBuilder<TranscodeType>)super.transition(transitionOptions);
    }


    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withListener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>)super.listener(requestListener);
    }


    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withOptions(@NonNull RequestOptions options) {
        // Goes to the base apply, not through transform or format above, so the options passed in
        // are not converted to ImageOptions2 here.
        return (ImageRequestBuilder<TranscodeType>)super.apply(options);
    }



    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> loadFile(@Nullable File file) {
        return (ImageRequestBuilder<TranscodeType>)super.load(file);
    }


    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> loadResourceId(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (ImageRequestBuilder<TranscodeType>)super.load(resourceId);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> loadObject(@Nullable Object model) {
        return (ImageRequestBuilder<TranscodeType>)super.load(model);
    }


    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> loadString(@Nullable String string) {
        return (ImageRequestBuilder<TranscodeType>)super.load(string);
    }

    /**
     * clone() routes here and then to super.clone().
     */
    @CheckResult
    public ImageRequestBuilder<TranscodeType> copyBuilder() {
        // The cast relies on super.clone() returning an object of this same runtime class.
        return (ImageRequestBuilder<TranscodeType>)super.clone();
    }

    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> clone() {
        return copyBuilder();
    }
}
