package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

final class ManagerFactory implements ManagerRegistry.Factory {
    @NonNull
    @Override public RequestManager createManager(@NonNull ImageLoader glide,
                                                        @NonNull RequestTracker requestTracker,
                                                        @NonNull Lifecycle lifecycle,
                                                        @NonNull Context context) {
        // Every manager built here is an ImageRequestManager, so its typed builders and options
        // use the subclass types.
        return new ImageRequestManager(glide, requestTracker, lifecycle, context);
    }
}
