package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Set;

abstract class GeneratedModuleBase extends RegistryModule {
    /**
     * Must not return null; return an empty set when nothing is implied.
     */
    @NonNull
    abstract Set<Class<?>> getImpliedClasses();

    /**
     * Factory for request managers; null when none is provided.
     */
    @Nullable
    ManagerRegistry.Factory getManagerFactory() {
        return null;
    }
}
