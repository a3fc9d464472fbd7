/*
 * Keeps per-account boolean flags inside a JSON array stored under the key safeToSpendAccounts for
 * an activation code. loadAccounts reads the stored JSON object through a reflected call on the
 * shared LocaleContextWrapper and returns its array, or a new empty one; saveFlag finds or appends
 * the entry matching an external id and iteration, sets the flag and writes the whole array back
 * under the same key. JSON errors go to ErrorReporter, and other throwables are rethrown
 * unchecked.
 */
package app.model;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SafeToSpendStore {

    public LocaleContextWrapper localeContext;

    public SafeToSpendStore(LocaleContextWrapper localeContext) {
        this.localeContext = localeContext;
    }

    public final void saveFlag(String activationCode, String externalId, int iteration, String fieldName, boolean value) {
        try {
            try {
                JSONArray safeToSpendAccounts = loadAccounts(activationCode);
                // Entries match on both the external id and the iteration, so the same id with
                // another iteration gets an entry of its own.
                JSONObject safeToSpendAccount = findAccount(externalId, iteration, safeToSpendAccounts);
                if (safeToSpendAccount == null) {
                    // A new entry starts with only its id and iteration fields and receives the
                    // flag below.
                    safeToSpendAccount = newAccount(externalId, iteration);
                    safeToSpendAccounts.put(safeToSpendAccount);
                }
                safeToSpendAccount.put(fieldName, value);
                LocaleContextWrapper wrapper = localeContext;
                try {
                    // The order must match write(String, String, Object): activation code, key,
                    // array. The class is resolved by ClassResolver and the method by name.
                    Object[] args = new Object[3];
                    args[2] = safeToSpendAccounts;
                    args[1] = "safeToSpendAccounts";
                    args[0] = activationCode;
                    long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
                    ((Class) ClassResolver.resolve((currentThreadTimeMillis < -1L ? -1
                            : currentThreadTimeMillis == -1L ? 0 : 1) + 3,
                            692 - (byte) android.view.KeyEvent.getModifierMetaStateMask(),
                            (char) (-16777216 - Color.rgb(0, 0, 0))))
                            .getMethod("write", String.class, String.class, Object.class)
                            .invoke(wrapper, args);
                    return;
                } catch (Throwable e) {
                    // Reflection wraps failures of the invoked method in
                    // InvocationTargetException, so the cause is rethrown; a JSONException cause
                    // then reaches the catch below and is reported rather than propagated.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (JSONException e) {
                ErrorReporter.getInstance().report(e);
                return;
            }
        } catch (Throwable thrown) {
            // Any other throwable, checked or not, leaves the method unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    private static JSONObject newAccount(String externalId, int iteration) {
        JSONObject safeToSpendAccount = new JSONObject();
        try {
            safeToSpendAccount.put("safeToSpendAccountId", externalId);
            safeToSpendAccount.put("safeToSpendAccountRef", iteration);
        } catch (JSONException e) {
            ErrorReporter.getInstance().report(e);
        }
        return safeToSpendAccount;
    }

    /**
     * Scans every entry without stopping, so with duplicates the last match wins, and an entry
     * missing either field throws JSONException to the caller. Example: entries a/1, b/1, a/1
     * searched with a and 1 return the third object.
     */
    public static JSONObject findAccount(String externalId, int iteration, JSONArray safeToSpendAccounts) throws JSONException {
        JSONObject match = null;
        for (int i = 0; i < safeToSpendAccounts.length(); i++) {
            JSONObject storedAccount = safeToSpendAccounts.getJSONObject(i);
            String storedExternalId = storedAccount.getString("safeToSpendAccountId");
            int storedIteration = storedAccount.getInt("safeToSpendAccountRef");
            if (storedExternalId.equals(externalId) && storedIteration == iteration)
                match = storedAccount;
        }
        return match;
    }

    public final JSONArray loadAccounts(String activationCode) {
        try {
            LocaleContextWrapper wrapper = localeContext;
            JSONObject setup;
            try {
                Object[] args = {activationCode};
                setup = (JSONObject) ((Class) ClassResolver.resolve((android.view.ViewConfiguration.getKeyRepeatDelay()
                        >> 16) + 4, (android.view.ViewConfiguration.getFadingEdgeLength() >> 16) + 693,
                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                        .getDeclaredMethod("setExpandedFormat", String.class).invoke(wrapper, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            JSONArray safeToSpendAccounts = null;
            try {
                // A stored object without the key yields a fresh empty array, so the first
                // saveFlag for an activation code starts from nothing.
                if (setup.has("safeToSpendAccounts"))
                    safeToSpendAccounts = setup.getJSONArray("safeToSpendAccounts");
                else
                    safeToSpendAccounts = new JSONArray();
            } catch (JSONException e) {
                // On a JSON error the failure is only reported and null is returned.
                ErrorReporter.getInstance().report(e);
            }
            return safeToSpendAccounts;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable is thrown as-is; the
        // RuntimeException return type only lets callers write throw rethrow(e) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
