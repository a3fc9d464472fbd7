package app.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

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

    public final Context getContext() {
        return context;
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

    // The settings kept per account alias on this device, read and written through the delegate
    // that ChatSettings and DynamicFeatureManager hold.
    private SharedPreferences prefs() {
        return context.getSharedPreferences("accountSettings", Context.MODE_PRIVATE);
    }

    private static String key(String alias, String name) {
        return alias + "." + name;
    }

    // The aliases of the accounts known on this device, the current one first.
    public List<String> write(boolean refresh) {
        List<String> aliases = new ArrayList<>(prefs().getStringSet("aliases", new HashSet<String>()));
        String current = RemoteActionCompatParcelizer(refresh);
        if (current != null && aliases.remove(current)) {
            aliases.add(0, current);
        }
        return aliases;
    }

    // The key data stored for each known account; an account without keys gives an empty entry.
    public List<String> ComponentActivity$3() {
        List<String> keys = new ArrayList<>();
        for (String alias : write(false)) {
            keys.add(prefs().getString(key(alias, "keyData"), ""));
        }
        return keys;
    }

    // The alias of the current account.
    public String RemoteActionCompatParcelizer(boolean refresh) {
        return prefs().getString("current", null);
    }

    // The number that names the account's own preference files.
    public int setTitle(String alias) {
        return alias == null ? 0 : alias.hashCode();
    }

    // The key store alias of the device key pair.
    public String write() {
        return prefs().getString("keyPairAlias", null);
    }

    public void setVisibility(String keyPairAlias) {
        prefs().edit().putString("keyPairAlias", keyPairAlias).apply();
    }

    public String setIcon(String keyPairAlias) {
        return prefs().getString(key(keyPairAlias, "certificate"), null);
    }

    public String AppCompatViewInflater(String alias) {
        return prefs().getString(key(alias, "keyData"), null);
    }

    // Stores the key data of the current account.
    public void setCustomView(String keyData) {
        prefs().edit().putString(key(RemoteActionCompatParcelizer(false), "keyData"), keyData).apply();
    }

    // Drops the validation mark of the account's key data once it has been checked.
    public void IconCompatParcelizer(String alias) {
        prefs().edit().remove(key(alias, "outdated")).apply();
    }

    // True when the account's stored settings must be read again.
    public boolean setStackedBackground(String alias) {
        return prefs().getBoolean(key(alias, "outdated"), false);
    }

    public void setActionBarHideOffset(String value) {
        prefs().edit().putString("hideOffset", value).apply();
    }

    public String RemoteActionCompatParcelizer() {
        return prefs().getString("code", null);
    }

    public String IconCompatParcelizer() {
        return prefs().getString("icon", null);
    }

    public String setHasDecor(String alias) {
        return prefs().getString(key(alias, "decor"), null);
    }

    // The account type code: "1" private, "2" business, "3" self-employed.
    public String setForceShowIcon(String alias) {
        return prefs().getString(key(alias, "type"), null);
    }

    public boolean setSplitBackground(String alias) {
        return prefs().getBoolean(key(alias, "split"), false);
    }

    public boolean setContentView(String alias) {
        return prefs().getBoolean(key(alias, "fingerprint"), false);
    }

    public boolean setHasDecor(String alias, boolean fallback) {
        return prefs().getBoolean(key(alias, "content"), fallback);
    }

    public boolean read(String alias, boolean fallback) {
        return prefs().getBoolean(key(alias, "balanceGraph"), fallback);
    }

    public boolean IconCompatParcelizer(String alias, boolean fallback) {
        return prefs().getBoolean(key(alias, "balanceGraphVisible"), fallback);
    }

    public boolean ComponentActivity$2(String alias, boolean fallback) {
        return prefs().getBoolean(key(alias, "cashBook"), fallback);
    }

    public boolean OnBackPressedDispatcher$LifecycleOnBackPressedCancellable(String alias, boolean fallback) {
        return prefs().getBoolean(key(alias, "paymentRequest"), fallback);
    }

    public boolean ImmLeaksCleaner(String alias, boolean fallback) {
        return prefs().getBoolean(key(alias, "messageCenter"), fallback);
    }

    // The app version last seen for the account, and the date it was seen.
    public int setCheckable(String alias) {
        return prefs().getInt(key(alias, "version"), 0);
    }

    public void RemoteActionCompatParcelizer(String alias, int version) {
        prefs().edit().putInt(key(alias, "version"), version).apply();
    }

    public void RemoteActionCompatParcelizer(String alias, String date) {
        prefs().edit().putString(key(alias, "versionDate"), date).apply();
    }

    // The time the account was last made current.
    public void IconCompatParcelizer(String alias, long time) {
        prefs().edit().putLong(key(alias, "lastUsed"), time).apply();
    }

    // The authenticator's counters for the account, kept per authenticator class.
    public int read(String alias, BaseAuthenticator authenticator) {
        return prefs().getInt(key(alias, authenticator.getClass().getName() + ".count"), 0);
    }

    public int IconCompatParcelizer(String alias, BaseAuthenticator authenticator) {
        return prefs().getInt(key(alias, authenticator.getClass().getName() + ".pending"), 0);
    }

    public int RemoteActionCompatParcelizer(String alias, BaseAuthenticator authenticator) {
        return prefs().getInt(key(alias, authenticator.getClass().getName() + ".stored"), 0);
    }

    // Any value kept for the account under its own name; a boolean stays a boolean, anything else
    // is kept as its text.
    public void write(String alias, String name, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key(alias, name), (Boolean) value);
        } else {
            editor.putString(key(alias, name), value == null ? null : value.toString());
        }
        editor.apply();
    }

    // Whether alerts are sent for the account; read by ChatSettings.isAlertEnabled.
    public void setIcon(String alias, boolean enabled) {
        write(alias, "alert", enabled);
    }

    public boolean ComponentActivity$2(String alias, String name, boolean fallback) {
        return prefs().getBoolean(key(alias, name), fallback);
    }
}
