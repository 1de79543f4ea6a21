/*
 * Gives Glide one entry point to the app's module. It builds a single MyAppGlideModule and passes
 * Glide's configuration callbacks straight to it. It excludes no library modules and hands Glide a
 * ManagerFactory, so request managers come from that factory rather than the default one.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.Collections;
import java.util.Set;

import unnamed.ManagerFactory;
import util.MyAppGlideModule;

/**
 * Forwards the registerComponents, applyOptions and isManifestParsingEnabled callbacks to
 * MyAppGlideModule unchanged.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAppGlideModule appModule;

    /**
     * The wrapped module is created once here and reused for every forwarded call. The debug line
     * is written only when the Glide tag is loggable at DEBUG.
     */
    GeneratedAppGlideModuleImpl() {
        appModule = new MyAppGlideModule();
        if (Log.isLoggable("Glide", Log.DEBUG)) {
            Log.d("Glide", "Discovered AppGlideModule from annotation: util.MyAppGlideModule");
        }
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                     @NonNull Registry registry) {
        appModule.registerComponents(context, glide, registry);
    }

    @Override public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appModule.applyOptions(context, builder);
    }

    @Override
    @NonNull
    ManagerFactory getRequestManagerFactory() {
        return createFactory();
    }

    @Override public boolean isManifestParsingEnabled() {
        return appModule.isManifestParsingEnabled();
    }

    @NonNull
    ManagerFactory createFactory() {
        return new ManagerFactory();
    }
}
