/*
 * Factory that Glide calls to build a request manager for a lifecycle and its tree node. It always
 * returns an ImageRequestManager, whose as() hands out ImageRequestBuilder instances.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class ManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @NonNull
    @Override public RequestManager build(@NonNull Glide glide,
                                                        @NonNull Lifecycle lifecycle,
                                                        @NonNull RequestManagerTreeNode treeNode,
                                                        @NonNull Context context) {
        return new ImageRequestManager(glide, lifecycle, treeNode, context);
    }
}
