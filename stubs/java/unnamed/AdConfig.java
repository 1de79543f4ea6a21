// Stand-in for the ad network SDK's configuration (builder of modules and logging flag).
package unnamed;

import android.content.Context;

public class AdConfig {

    private static AdConfig current;

    final Context context;
    final AdModule[] modules;
    final boolean logging;

    AdConfig(Builder builder) {
        context = builder.context;
        modules = builder.modules;
        logging = builder.logging;
    }

    /**
     * Only keeps the config in a field that this class never reads, so nothing is initialised.
     */
    public static void init(AdConfig config) {
        current = config;
    }

    public static class Builder {
        private final Context context;
        private AdModule[] modules = new AdModule[0];
        private boolean logging;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder modules(AdModule[] modules) {
            this.modules = modules;
            return this;
        }

        public Builder enableLogging(boolean logging) {
            this.logging = logging;
            return this;
        }

        public AdConfig build() {
            return new AdConfig(this);
        }
    }
}
