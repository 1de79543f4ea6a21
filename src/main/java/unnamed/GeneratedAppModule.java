package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.Collections;
import java.util.Set;

import util.MyAppGlideModule;

/**
 * Forwards the a(...) and c() callbacks to MyAppGlideModule unchanged.
 */
final class GeneratedAppModule extends GeneratedModuleBase {
    private final MyAppGlideModule appModule;

    GeneratedAppModule() {
        appModule = new MyAppGlideModule();
        // Logs only when the "Glide" tag is enabled at DEBUG.
        if (Log.isLoggable("Glide", Log.DEBUG)) {
            Log.d("Glide", "Discovered AppGlideModule from annotation: util.MyAppGlideModule");
        }
    }

    @Override
    @NonNull
    public Set<Class<?>> getImpliedClasses() {
        return Collections.emptySet();
    }

    @Override public void a(@NonNull Context context, @NonNull ImageLoader glide,
                                     @NonNull Registry registry) {
        appModule.a(context, glide, registry);
    }

    @Override public void a(@NonNull Context context, @NonNull ImageBuilder builder) {
        appModule.a(context, builder);
    }

    @Override
    @NonNull
    ManagerRegistry.Factory getManagerFactory() {
        // Overrides the null default, so request managers are built by ManagerFactory instead.
        return createFactory();
    }

    @Override public boolean c() {
        return appModule.c();
    }

    @NonNull
    ManagerFactory createFactory() {
        return new ManagerFactory();
    }
}
