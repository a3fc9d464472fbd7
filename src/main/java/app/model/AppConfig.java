package app.model;

import android.content.Context;

import kotlin.text.Regex;

/**
 * The login configuration: the format a username must have, from the login's length limits.
 */
public final class AppConfig {
    private final Regex usernameFormat;

    AppConfig(Context context) {
        int min = context.getResources().getInteger(2131427409);
        int max = context.getResources().getInteger(2131427408);
        usernameFormat = new Regex(".{" + min + "," + max + "}");
    }

    public final Regex getUsernameFormat() {
        return usernameFormat;
    }

    public interface Callback {
        void onLoaded(AppConfig config);
    }

    /** Gives the loader of a context's configuration. */
    public static final class Provider {
        private final Loader loader;

        public Provider(Context context) {
            loader = new Loader(context.getApplicationContext());
        }

        public final Loader getConfigLoader() {
            return loader;
        }
    }

    public static final class Loader {
        private final Context context;
        private AppConfig config;

        Loader(Context context) {
            this.context = context;
        }

        /** Hands the configuration to the callback, reading it on first use. */
        public final void load(Callback callback) {
            if (config == null) {
                config = new AppConfig(context);
            }
            callback.onLoaded(config);
        }
    }
}
