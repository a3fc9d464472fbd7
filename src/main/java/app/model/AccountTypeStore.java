package app.model;

import android.content.Context;
import android.preference.PreferenceManager;

// Keeps the account type (private or business) the user chose on the welcome screen.
final class AccountTypeStore {
    static final String KEY = "ACCOUNT_TYPE";

    private AccountTypeStore() {
    }

    static void save(Context context, AccountType accountType) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY, accountType.name()).apply();
    }
}
