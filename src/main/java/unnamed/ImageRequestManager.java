package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(@NonNull Glide glide,
                               @NonNull Lifecycle lifecycle,
                               @NonNull RequestManagerTreeNode treeNode,
                               @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }


    /**
     * Guarantees the base only ever receives an ImageOptions2. Any other RequestOptions is
     * merged into a fresh one first, so its settings carry over.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        if (options instanceof ImageOptions2) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new ImageOptions2().withOptions(options));
        }
    }


    @NonNull
    @CheckResult
    public <ResourceType> ImageRequestBuilder<ResourceType> asType(@NonNull Class<ResourceType> resourceClass) {
        // The base as(Class) override resolves here, so typed builders are always
        // ImageRequestBuilder.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }


    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<Bitmap> asBitmap() {
        // The cast assumes the base asBitmap() yields an ImageRequestBuilder; otherwise it throws
        // ClassCastException.
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }


    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> ImageRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return asType(resourceClass);
    }

}
