package app.model;

import android.content.Context;

/**
 * The session's feature switches (ItemStatus): which features the server has switched on. Each
 * switch is kept in the app's preferences under the feature's name.
 */
public final class TransitionState {
    public Context context;

    public TransitionState(Context context, AccountData accountData) {
        this.context = context;
    }

    public final boolean isEnabled(ItemStatus status) {
        return context.getSharedPreferences("feature_switches", Context.MODE_PRIVATE).getBoolean(status.name(), false);
    }

    /** A feature is available when this app version knows it and it is switched on. */
    public final boolean isAvailable(ItemStatus status) {
        return status != ItemStatus.NOT_SUPPORTED_BY_APP && isEnabled(status);
    }
}
