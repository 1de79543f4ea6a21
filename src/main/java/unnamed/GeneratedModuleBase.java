/*
 * Abstract AppGlideModule base: subclasses must list their implied classes and may supply a
 * request manager factory, which defaults to none.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.module.AppGlideModule;

import java.util.Set;

abstract class GeneratedModuleBase extends AppGlideModule {
    @NonNull
    abstract Set<Class<?>> getImpliedClasses();

    /**
     * Factory for request managers; null when none is provided.
     */
    @Nullable
    RequestManagerRetriever.RequestManagerFactory getManagerFactory() {
        return null;
    }
}
