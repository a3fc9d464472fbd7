package app.model;

import android.content.Context;

import app.LoginMethods;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The session's data of the signed-in account: its key, stores, settings and limits, and the
 * users known on this device with the active one. Every lookup by name is keyed on the active
 * user's name; the boolean arguments select all users (true) or the active user's kind (false).
 */
public final class AccountData {
    public Context context;
    public Context keyData;
    public final AccountKey key;
    public final AccountKey accountKey;
    public AccountStore store;
    public PreferenceStore preferences;
    public AccountProvider provider;
    public TransitionState transitionState;
    public SessionState sessionState;
    public Object deviceRegistration;
    public Ledger mainAccountLedger;
    public DecimalRecord currentLimit;
    public DecimalRecord requestedLimit;
    public DecimalRecord mobileLimit;
    public List<Integer> accountTypes = new ArrayList<>();
    public boolean enabled;
    public boolean blocked;
    public boolean checkable;
    public int id;
    public long lastUpdate;
    public AccountStore dataSource;
    public String fingerprintKey;
    public LoginMethods loginMethods;
    private String username;
    private final Map<String, AccountType> users = new LinkedHashMap<>();

    public AccountData(Context context, AccountKey accountKey) {
        this.context = context;
        this.keyData = context;
        this.key = accountKey;
        this.accountKey = accountKey;
    }

    /** Makes {@code username} the active user, adding it when new. */
    public final void switchUser(Context context, String username) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (!users.containsKey(username)) {
            users.put(username, AccountType.PRIVATE);
        }
        this.username = username;
        this.lastUpdate = System.currentTimeMillis();
    }

    /** Stores the active user's value (its name) as read back by the session. */
    public final void store(Context context, String value) {
        switchUser(context, value);
    }

    public final String getUsername(boolean all) {
        if (username == null && all && !users.isEmpty()) {
            return users.keySet().iterator().next();
        }
        return username;
    }

    public final boolean hasMultipleUsers(boolean all) {
        if (all) {
            return users.size() > 1;
        }
        AccountType type = getAccountType(username);
        int count = 0;
        for (AccountType t : users.values()) {
            if (t == type) {
                count++;
            }
        }
        return count > 1;
    }

    public final AccountType getAccountType(String name) {
        return name == null ? null : users.get(name);
    }

    public final AccountType newInstance(String name) {
        return getAccountType(name);
    }

    public final AccountType resolve(String name) {
        return getAccountType(name);
    }

    public final AccountType getMode(String name) {
        return getAccountType(name);
    }

    public final String read(boolean all) {
        return getUsername(all);
    }

    public final String readValue(boolean all) {
        return getUsername(all);
    }

    public final String getName(boolean all) {
        return getUsername(all);
    }

    public final String getId(boolean all) {
        return getUsername(all);
    }

    public final String getUserId(boolean all) {
        return getUsername(all);
    }

    public final String getValue(boolean all) {
        return getUsername(all);
    }

    public final String getKey(boolean all) {
        return getUsername(all);
    }

    public final String query(boolean all) {
        return getUsername(all);
    }

    /** The name under which the active user's key is kept. */
    public final String getKeyName(boolean all) {
        String name = getUsername(all);
        return name == null ? null : "key_" + name;
    }

    public final String featureKey(String feature) {
        return getUsername(false) + "_" + feature;
    }

    public final boolean isActive() {
        return username != null && enabled && !blocked;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
