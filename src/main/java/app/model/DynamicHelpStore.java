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

public final class DynamicHelpStore extends LocaleContextWrapper {
    private static char decodeKey = '\u5f70';
    private static int decodeMask;
    private static long decodeSeed;
    private java.util.List<Note> notes;

    public DynamicHelpStore(Context context) {
        super(context);
    }

    public final void saveTipTexts(JSONObject jSONObject) {
        if (jSONObject.length() == 0) {
            removePref("tipTextHtml");
            removePref("");
            return;
        }
        boolean has = jSONObject.has("tipTextHtml");
        boolean has2 = jSONObject.has("");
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

    private static String optJsonString(JSONObject jSONObject, String str) {
        try {
            return jSONObject.getString(str);
        } catch (JSONException e) {
            ErrorReporter.getInstance().tracker.keys.set("", str);
            ErrorReporter.getInstance().logException(e);
            return "";
        }
    }

    public final void saveFlags(Flag vc) {
        putPref("chooseCustomLimit", Boolean.toString(vc.chooseCustomLimit));
        putPref("digipassRegistrationEnabled", Boolean.toString(vc.digipassRegistrationEnabled));
    }

    public final boolean isChooseCustomLimit() {
        return Boolean.parseBoolean(getPref("chooseCustomLimit"));
    }

    public final boolean isDigipassRegistrationEnabled() {
        return Boolean.parseBoolean(getPref("digipassRegistrationEnabled"));
    }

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

    public final String getTipTextHtml() {
        String pref = getPref("tipTextHtml");
        if (pref == null || pref.isEmpty()) {
            pref = getPref("");
        }
        return pref;
    }

    public final boolean hasHelpVersion() {
        return !TextUtils.isEmpty(getHelpVersion());
    }

    public final String getHelpVersion() {
        return getPrefs().getString(getPrefixKey() + "PREF_HELP", "0.0.1");
    }

    public final String getErrorVersion() {
        return getPrefs().getString(getPrefixKey() + "PREF_ERROR", "0.0.1");
    }

    public final String[] getErrorMessages(int i) {
        return getErrorMessages(i, "");
    }

    public final String[] getErrorMessages(int i, String str) {
        String concat;
        if (str == null || str.isEmpty()) {
            concat = "error_" + i;
        } else {
            concat = "error_" + i + "_" + str;
        }
        try {
            String[] readErrorPair = readErrorPair(concat);
            if (readErrorPair == null) {
                readErrorPair = readErrorPairFromJson(concat);
            }
            if (readErrorPair == null) {
                readErrorPair = readErrorPairWithCode("error_default_unregistered", Integer.valueOf(i));
            }
            if (readErrorPair == null) {
                readErrorPair = readErrorPairFromLoaded("error_default_unregistered", Integer.valueOf(i));
            }
            return readErrorPair;
        } catch (JSONException e) {
            ErrorReporter.getInstance().logException(e);
            removePref("DYNAMIC_ERROR");
            removePref("PREF_ERROR");
            String[] strArr = new String[2];
            getContext();
            strArr[0] = "Geen verbinding";
            strArr[1] = getContext().getString(2131887638, Integer.valueOf(i));
            return strArr;
        }
    }

    private String[] readErrorPair(String str) throws JSONException {
        return readErrorPairWithCode(str, null);
    }

    private String[] readErrorPairWithCode(String str, Integer num) throws JSONException {
        return parseErrorPair(str, num, getPref("DYNAMIC_ERROR"));
    }

    private String[] readErrorPairFromJson(String str) throws JSONException {
        return parseErrorPair(str, null, loadErrorJson());
    }

    private String[] readErrorPairFromLoaded(String str, Integer num) throws JSONException {
        return parseErrorPair(str, num, loadErrorJson());
    }

    private static String[] parseErrorPair(String str, Integer num, String str2) throws JSONException {
        JSONObject jSONObject = new JSONObject(str2);
        String[] strArr;
        if (jSONObject.has(str)) {
            strArr = new String[2];
            JSONObject jSONObject2 = jSONObject.getJSONObject(str);
            Object[] objArr = new Object[1];
            decode(new char[]{}, new char[]{}, (char) (Color.argb(0, 0, 0, 0) + 62687), new char[]{},
                    View.MeasureSpec.makeMeasureSpec(0, 0), objArr);
            if (jSONObject2.has(((String) objArr[0]).intern())) {
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Object[] objArr2 = new Object[1];
                decode(new char[]{}, new char[]{}, (char) ((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 62686),
                        new char[]{}, KeyEvent.normalizeMetaState(0), objArr2);
                strArr[0] = jSONObject2.getString(((String) objArr2[0]).intern());
            }
            long threadTime = SystemClock.currentThreadTimeMillis();
            Object[] objArr3 = new Object[1];
            decode(new char[]{}, new char[]{}, (char) (KeyEvent.keyCodeFromString("") + 8047), new char[]{},
                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1, objArr3);
            if (jSONObject2.has(((String) objArr3[0]).intern())) {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Object[] objArr4 = new Object[1];
                decode(new char[]{}, new char[]{}, (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 8047),
                        new char[]{}, KeyEvent.getDeadChar(0, 0), objArr4);
                strArr[1] = jSONObject2.getString(((String) objArr4[0]).intern());
                if (num != null) {
                    strArr[1] = strArr[1] + " (Foutcode: " + num + ")";
                }
            }
        } else {
            strArr = null;
        }
        return strArr;
    }

    public final String getHelpHtml() {
        String str = "";
        try {
            str = getHelpValue("", getPref("DYNAMIC_HELP"));
            if (str == null) {
                str = getHelpValue("", loadHelpJson());
            }
        } catch (JSONException e) {
            ErrorReporter.getInstance().logException(e);
            removePref("DYNAMIC_HELP");
            removePref("PREF_HELP");
            return str;
        }
        if (str != null) {
            return str;
        }
        return "This help page doesn't exist";
    }

    private static String getHelpValue(String str, String str2) throws JSONException {
        JSONObject jSONObject = new JSONObject(str2);
        if (jSONObject.has(str)) {
            JSONObject jSONObject2 = jSONObject.getJSONObject(str);
            if (!jSONObject2.has("value")) {
                return null;
            }
            return jSONObject2.getString("value");
        }
        return null;
    }

    private String loadErrorJson() {
        int i4;
        if (isMode(AccountType.PRIVATE)) {
            i4 = 2131820549;
        } else {
            i4 = 2131820548;
        }
        return StreamUtils.readAll(getContext().getResources().openRawResource(i4)).toString();
    }

    private String loadHelpJson() {
        int i3;
        if (isMode(AccountType.PRIVATE)) {
            i3 = 2131820554;
        } else {
            i3 = 2131820553;
        }
        return StreamUtils.readAll(getContext().getResources().openRawResource(i3)).toString();
    }

    private String getPref(String str) {
        return getPrefs().getString(getPrefixKey() + str, "");
    }

    private void putPref(String str, String str2) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(getPrefixKey() + str, str2);
        edit.apply();
    }

    private void removePref(String str) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.remove(getPrefixKey() + str);
        edit.apply();
    }

    private SharedPreferences getPrefs() {
        return getContext().getSharedPreferences("dynamicContextPreferences", Context.MODE_PRIVATE);
    }

    public final void setNotes(java.util.List<Note> list) {
        this.notes = list;
    }

    public final java.util.List<Note> getNotes() {
        return this.notes;
    }

    // Preference keys are prefixed with the current account type.
    private static String getPrefixKey() {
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

    public static boolean isServerError(int i) {
        return i >= 20001 && i <= 23999;
    }

    public static boolean isIgnoredCode(int i) {
        if (i != 23001 && i != 23002 && i != 23004 && i != 23027
                && i != 23024 && i != 23015 && i != 23003) {
            return false;
        }
        return true;
    }

    public static String getVersion() {
        return "0.0.1";
    }
}
