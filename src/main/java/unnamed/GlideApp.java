/*
 * A static entry point that returns Glide's request manager for a context, cast to
 * ImageRequestManager. The class cannot be instantiated.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static ImageRequestManager with(@NonNull Context context) {
        return (ImageRequestManager) Glide.with(context);
    }
}
