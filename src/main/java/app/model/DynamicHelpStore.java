/*
 * Keeps per-account-type help text, error messages, tip text and feature flags in one
 * SharedPreferences file, with bundled raw resources as the fallback content. The save methods
 * write server-supplied JSON text and its version under keys prefixed by the current account mode,
 * and the getters read those entries back. Error and help lookups first try the stored JSON and
 * then the bundled resource for that mode. When stored JSON fails to parse, the content and its
 * version are removed together, so later calls fall back to the bundled data.
 */
package app.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every stored key goes through getPrefixKey, so switching account mode switches to a separate set
 * of entries in the same preferences file.
 */
public final class DynamicHelpStore extends LocaleContextWrapper {
    /**
     * Along with decodeMask and decodeSeed, this is XORed into every character that decode
     * produces.
     */
    private static char decodeKey = '\u5f70';
    private static int decodeMask;
    private static long decodeSeed;
    /**
     * Held by reference as given to setNotes; it stays null until setNotes is called.
     */
    private java.util.List<Note> notes;

    public DynamicHelpStore(Context context) {
        super(context);
    }

    /**
     * At most one of the two tip keys is kept when tipTextHtml arrives, which is what
     * getTipTextHtml's fallback order expects.
     */
    public final void saveTipTexts(JSONObject jSONObject) {
        // An empty object clears both tip entries; a non-empty object that has neither key leaves
        // the stored tips unchanged.
        if (jSONObject.length() == 0) {
            removePref("tipTextHtml");
            removePref("");
            return;
        }
        boolean has = jSONObject.has("tipTextHtml");
        boolean has2 = jSONObject.has("");
        // The primary key wins: the alternate entry is dropped so it cannot be returned later in
        // its place.
        if (has) {
            putPref("tipTextHtml", optJsonString(jSONObject, "tipTextHtml"));
            if (has2) {
                removePref("");
            }
            return;
        }
        if (has2) {
            putPref("", optJsonString(jSONObject, ""));
        }
    }

    /**
     * Callers check has() first; if getString still throws, the key is recorded, the exception is
     * logged, and an empty string is stored instead.
     */
    private static String optJsonString(JSONObject jSONObject, String key) {
        try {
            return jSONObject.getString(key);
        } catch (JSONException e) {
            ErrorReporter.getInstance().tracker.keys.set("", key);
            ErrorReporter.getInstance().logException(e);
            return "";
        }
    }

    /**
     * Flags are stored as the strings "true" or "false" and parsed back by the two getters below.
     */
    public final void saveFlags(Flag vc) {
        putPref("chooseCustomLimit", Boolean.toString(vc.chooseCustomLimit));
        putPref("digipassRegistrationEnabled", Boolean.toString(vc.digipassRegistrationEnabled));
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case, so a flag that was
     * never saved reads as false.
     */
    public final boolean isChooseCustomLimit() {
        return Boolean.parseBoolean(getPref("chooseCustomLimit"));
    }

    public final boolean isDigipassRegistrationEnabled() {
        return Boolean.parseBoolean(getPref("digipassRegistrationEnabled"));
    }

    /**
     * The JSON text and its version are written together, and removed together in
     * getErrorMessages, so neither is left without the other.
     */
    public final void saveErrors(Category xw) {
        if (xw.extra != null) {
            putPref("DYNAMIC_ERROR", xw.extra.toString());
            putPref("PREF_ERROR", xw.name);
        }
    }

    public final void saveHelp(Owner zu) {
        if (zu.helpJson != null) {
            putPref("DYNAMIC_HELP", zu.helpJson.toString());
            putPref("PREF_HELP", zu.helpVersion);
        }
    }

    /**
     * Reads the primary tip first and uses the alternate entry only when the primary is missing or
     * empty.
     */
    public final String getTipTextHtml() {
        String pref = getPref("tipTextHtml");
        if (pref == null || pref.isEmpty()) {
            pref = getPref("");
        }
        return pref;
    }

    /**
     * getHelpVersion falls back to 0.0.1, so this returns false only when an empty version string
     * was stored.
     */
    public final boolean hasHelpVersion() {
        return !TextUtils.isEmpty(getHelpVersion());
    }

    public final String getHelpVersion() {
        return getPrefs().getString(getPrefixKey() + "PREF_HELP", "0.0.1");
    }

    public final String getErrorVersion() {
        return getPrefs().getString(getPrefixKey() + "PREF_ERROR", "0.0.1");
    }

    public final String[] getErrorMessages(int errorCode) {
        return getErrorMessages(errorCode, "");
    }

    /**
     * Example: code 404 with qualifier "login" builds key error_404_login, and a null or empty
     * qualifier gives error_404.
     */
    public final String[] getErrorMessages(int errorCode, String qualifier) {
        String key;
        if (qualifier == null || qualifier.isEmpty()) {
            key = "error_" + errorCode;
        } else {
            key = "error_" + errorCode + "_" + qualifier;
        }
        // Lookup order: stored JSON by key, then bundled JSON by key, then the default entry in
        // stored JSON and then in bundled JSON, both with the code appended. If all four miss,
        // null is returned.
        try {
            String[] readErrorPair = readErrorPair(key);
            if (readErrorPair == null) {
                readErrorPair = readErrorPairFromJson(key);
            }
            if (readErrorPair == null) {
                readErrorPair = readErrorPairWithCode("error_default_unregistered", Integer.valueOf(errorCode));
            }
            if (readErrorPair == null) {
                readErrorPair = readErrorPairFromLoaded("error_default_unregistered", Integer.valueOf(errorCode));
            }
            return readErrorPair;
        } catch (JSONException e) {
            ErrorReporter.getInstance().logException(e);
            removePref("DYNAMIC_ERROR");
            removePref("PREF_ERROR");
            String[] strArr = new String[2];
            getContext();
            strArr[0] = "Geen verbinding";
            // The second element formats the error code into a string resource, taking the same
            // place that the detailed message has in parsed pairs.
            strArr[1] = getContext().getString(2131887638, Integer.valueOf(errorCode));
            return strArr;
        }
    }

    private String[] readErrorPair(String key) throws JSONException {
        return readErrorPairWithCode(key, null);
    }

    private String[] readErrorPairWithCode(String key, Integer errorCode) throws JSONException {
        return parseErrorPair(key, errorCode, getPref("DYNAMIC_ERROR"));
    }

    private String[] readErrorPairFromJson(String key) throws JSONException {
        return parseErrorPair(key, null, loadErrorJson());
    }

    private String[] readErrorPairFromLoaded(String key, Integer errorCode) throws JSONException {
        return parseErrorPair(key, errorCode, loadErrorJson());
    }

    /**
     * Returns null when the key is absent. Otherwise it returns a two-element array whose slots
     * stay null if the entry lacks the matching field. A JSON string that does not parse throws
     * JSONException to the caller.
     */
    private static String[] parseErrorPair(String key, Integer errorCode, String json) throws JSONException {
        JSONObject jSONObject = new JSONObject(json);
        String[] strArr;
        if (jSONObject.has(key)) {
            strArr = new String[2];
            JSONObject entry = jSONObject.getJSONObject(key);
            Object[] objArr = new Object[1];
            decode(new char[]{}, new char[]{}, (char) (Color.argb(0, 0, 0, 0) + 62687), new char[]{},
                    View.MeasureSpec.makeMeasureSpec(0, 0), objArr);
            // Each field name comes from decode through a one-slot array and is interned before
            // the lookup; the first slot is filled only if its field exists.
            if (entry.has(((String) objArr[0]).intern())) {
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Object[] objArr2 = new Object[1];
                decode(new char[]{}, new char[]{}, (char) ((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 62686),
                        new char[]{}, KeyEvent.normalizeMetaState(0), objArr2);
                strArr[0] = entry.getString(((String) objArr2[0]).intern());
            }
            long threadTime = SystemClock.currentThreadTimeMillis();
            Object[] objArr3 = new Object[1];
            decode(new char[]{}, new char[]{}, (char) (KeyEvent.keyCodeFromString("") + 8047), new char[]{},
                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1, objArr3);
            if (entry.has(((String) objArr3[0]).intern())) {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Object[] objArr4 = new Object[1];
                decode(new char[]{}, new char[]{}, (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 8047),
                        new char[]{}, KeyEvent.getDeadChar(0, 0), objArr4);
                strArr[1] = entry.getString(((String) objArr4[0]).intern());
                // Only the second element gets the code suffix. For example, code 5 turns message
                // M into "M (Foutcode: 5)".
                if (errorCode != null) {
                    strArr[1] = strArr[1] + " (Foutcode: " + errorCode + ")";
                }
            }
        } else {
            strArr = null;
        }
        return strArr;
    }

    /**
     * If the stored copy fails to parse, this returns the initial empty string; if the bundled
     * copy fails, it returns null. In both cases the stored help and its version are cleared
     * first.
     */
    public final String getHelpHtml() {
        String html = "";
        try {
            html = getHelpValue("", getPref("DYNAMIC_HELP"));
            if (html == null) {
                html = getHelpValue("", loadHelpJson());
            }
        } catch (JSONException e) {
            ErrorReporter.getInstance().logException(e);
            removePref("DYNAMIC_HELP");
            removePref("PREF_HELP");
            return html;
        }
        // Reached only when neither the stored nor the bundled JSON had the entry, or the entry
        // had no value field.
        if (html != null) {
            return html;
        }
        return "This help page doesn't exist";
    }

    private static String getHelpValue(String key, String json) throws JSONException {
        // Empty input is replaced by an empty object, so a missing preference gives null rather
        // than a parse error.
        JSONObject jSONObject = new JSONObject(json.isEmpty() ? "{}" : json);
        if (jSONObject.has(key)) {
            JSONObject entry = jSONObject.getJSONObject(key);
            if (!entry.has("value")) {
                return null;
            }
            return entry.getString("value");
        }
        return null;
    }

    /**
     * PRIVATE mode reads one raw resource and every other mode reads the other; the whole stream
     * is turned into a string.
     */
    private String loadErrorJson() {
        int resourceId;
        if (isMode(AccountType.PRIVATE)) {
            resourceId = 2131820549;
        } else {
            resourceId = 2131820548;
        }
        return StreamUtils.readAll(getContext().getResources().openRawResource(resourceId)).toString();
    }

    private String loadHelpJson() {
        int resourceId;
        if (isMode(AccountType.PRIVATE)) {
            resourceId = 2131820554;
        } else {
            resourceId = 2131820553;
        }
        return StreamUtils.readAll(getContext().getResources().openRawResource(resourceId)).toString();
    }

    /**
     * Missing keys read as an empty string rather than null.
     */
    private String getPref(String key) {
        return getPrefs().getString(getPrefixKey() + key, "");
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously.
     */
    private void putPref(String key, String value) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(getPrefixKey() + key, value);
        edit.apply();
    }

    private void removePref(String key) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.remove(getPrefixKey() + key);
        edit.apply();
    }

    /**
     * Looked up on each call instead of cached; MODE_PRIVATE limits the file to this app.
     */
    private SharedPreferences getPrefs() {
        return getContext().getSharedPreferences("dynamicContextPreferences", Context.MODE_PRIVATE);
    }

    /**
     * The list is stored as passed, so later changes the caller makes to it are visible through
     * getNotes.
     */
    public final void setNotes(java.util.List<Note> list) {
        this.notes = list;
    }

    public final java.util.List<Note> getNotes() {
        return this.notes;
    }

    // Preference keys are prefixed with the current account type.
    private static String getPrefixKey() {
        // ZZP and any unlisted mode map to the same prefix, so they share one set of entries.
        switch (getMode()) {
            case PRIVATE:
                return "PRIVATE";
            case BUSINESS:
                return "BUSINESS";
            case ZZP:
                return "";
            default:
                return "";
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decode(char[] seed, char[] data, char key, char[] state, int offset, Object[] out) {
        String decoded;
        // The lock keeps calls from interleaving their updates to the shared DecoderState position
        // and current fields. The arrays are cloned so the caller's arrays stay unchanged. key is
        // XORed into the first state element and offset is added to the third seed element before
        // the loop.
        synchronized (DecoderState.lock) {
            char[] stateCopy = state.clone();
            char[] seedCopy = seed.clone();
            stateCopy[0] = (char) (key ^ stateCopy[0]);
            seedCopy[2] += (char) offset;
            int length = data.length;
            char[] chars = new char[length];
            DecoderState.position = 0;
            while (DecoderState.position < length) {
                int next = (DecoderState.position + 2) % 4;
                int last = (DecoderState.position + 3) % 4;
                // Each step mixes a state element with a seed element modulo 65535, updating one
                // state slot and one seed slot in a rolling window of four.
                DecoderState.current = (char) ((stateCopy[DecoderState.position % 4] * 32718 + seedCopy[next]) % 65535);
                seedCopy[last] = (char) ((stateCopy[last] * 32718 + seedCopy[next]) / 65535);
                stateCopy[last] = DecoderState.current;
                int index = DecoderState.position;
                char c = data[DecoderState.position];
                chars[index] = (char) (int) (stateCopy[last] ^ c ^ decodeSeed ^ decodeMask ^ decodeKey);
                DecoderState.position++;
            }
            decoded = new String(chars);
        }
        out[0] = decoded;
    }

    /**
     * Inclusive range: 20001 and 23999 return true, 24000 returns false.
     */
    public static boolean isServerError(int code) {
        return code >= 20001 && code <= 23999;
    }

    /**
     * Each of the seven listed codes also falls inside isServerError's range; for example 23015
     * returns true and 23005 returns false.
     */
    public static boolean isIgnoredCode(int code) {
        if (code != 23001 && code != 23002 && code != 23004 && code != 23027
                && code != 23024 && code != 23015 && code != 23003) {
            return false;
        }
        return true;
    }

    /**
     * Matches the default returned by getHelpVersion and getErrorVersion when nothing is stored.
     */
    public static String getVersion() {
        return "0.0.1";
    }
}
