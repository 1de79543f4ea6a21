package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(@NonNull ImageLoader iImageLoader,
                               @NonNull RequestTracker requestTracker,
                               @NonNull Lifecycle lifecycle,
                               @NonNull Context context) {
        super(iImageLoader, requestTracker, lifecycle, context);
    }


    /**
     * Guarantees the base only ever receives an ImageOptions2. Any other TransformFactory is
     * merged into a fresh one first, so its settings carry over.
     */
    @Override
    protected void a(@NonNull TransformFactory options) {
        if (options instanceof ImageOptions2) {
            super.a(options);
        } else {
            super.a(new ImageOptions2().withOptions(options));
        }
    }


    @NonNull
    @CheckResult
    public <ImageTmp> ImageRequestBuilder<ImageTmp> asType(@NonNull Class<ImageTmp> resourceClass) {
        // The base a(Class) override resolves here, so typed builders are always
        // ImageRequestBuilder.
        return new ImageRequestBuilder<>(a, this, resourceClass, b);
    }


    @NonNull
    @CheckResult
    public ImageRequestBuilder<Bitmap> asBitmap() {
        // The cast assumes the base c() yields an ImageRequestBuilder; otherwise it throws
        // ClassCastException.
        return (ImageRequestBuilder<Bitmap>) super.c();
    }


    @NonNull
    @CheckResult
    public ImageRequestBuilder<DrawableResource> asDrawable() {
        return (ImageRequestBuilder<DrawableResource>) super.d();
    }


    @Override
    @CheckResult
    @NonNull
    public RequestBuilder c() {
        return asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder d() {
        return asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@NonNull Class resourceClass) {
        return asType(resourceClass);
    }

}
