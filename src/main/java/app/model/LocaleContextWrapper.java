package app.model;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

public abstract class LocaleContextWrapper {

    /**
     * Shared by all instances and callers. The most recent wrap(Context, AccountType) call decides
     * the value.
     */
    private static AccountType mode = AccountType.PRIVATE;

    public Context context;

    public LocaleContextWrapper(Context context) {
        this.context = context;
    }

    public final Context wrap() {
        // Replaces the held context with the wrapped one, so later reads see the mode
        // configuration.
        return context = wrap(context);
    }

    public static AccountType getMode() {
        return mode;
    }

    public static boolean isMode(AccountType accountType) {
        return mode == accountType;
    }

    public static Context wrap(Context context) {
        return wrap(context, mode);
    }

    public static Context wrap(Context context, AccountType mode) {
        // Side effect: changes the stored mode seen by getMode, isMode and later wrap(Context)
        // calls.
        LocaleContextWrapper.mode = mode;
        Configuration configuration = createConfiguration(context);

        // From Android N onward a new context is returned. Older versions update the existing
        // Resources in place and return the same context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.createConfigurationContext(configuration);
        } else {
            Resources resources = context.getResources();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            return context;
        }
    }

    private static Configuration createConfiguration(Context context) {
        // PRIVATE gets 0xffff and any other mode gets 1. The mnc qualifier therefore differs per
        // mode when resources are resolved.
        int networkOperator = mode == AccountType.PRIVATE ? 0xffff : 1;
        Configuration configuration = context.getResources().getConfiguration();
        configuration.mnc = networkOperator;
        return configuration;
    }
}
