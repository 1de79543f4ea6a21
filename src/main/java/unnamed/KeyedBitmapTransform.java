/*
 * Glide bitmap transformation that returns each bitmap unchanged and writes nothing into the disk
 * cache key; the context argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class KeyedBitmapTransform extends BitmapTransformation {

    private String cacheKey;

    public KeyedBitmapTransform(Context context, String cacheKey) {

        this.cacheKey = cacheKey;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        return toTransform;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
