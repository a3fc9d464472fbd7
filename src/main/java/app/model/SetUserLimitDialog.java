/*
 * Backs a dialog that signs a change to a user limit for one token type set. newInstance packs the
 * token type set id and an optional new limit (as a decimal string) into the arguments bundle, and
 * onCreate reads them back. The signing base class then drives startNewSigning, submitNewSigning
 * and onSigningResult. The host context, cast to Listener in onAttach and cleared in onDetach,
 * hears about completion or cancellation. The signing action strings are rebuilt at call time by
 * decode from byte tables and interned, and every method updates the two static counters mod 128.
 */
package app.model;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.math.BigDecimal;

public class SetUserLimitDialog extends SigningActivity {
    // Obfuscation counters; their parity selects between equivalent branches.
    private static int counterA;
    /**
     * Starts at 1 while counterA starts at 0, and each method reassigns one counter from the
     * other, so the counters carry state across all instances of the dialog.
     */
    private static int counterB = 1;
    /**
     * No method here assigns this flag, but decode reaches it only when decodeBytes is false.
     */
    private static boolean decodeChars = true;
    /**
     * Set to true and never reassigned here, so decode always takes its byte-array branch and
     * ignores the char and int arrays.
     */
    private static boolean decodeBytes = true;
    /**
     * Lookup table for decode: each shifted input value is used as an index here, so it must land
     * in 0 to 16 or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private static char[] alphabet = {'\u0122', '\u0124', '\u0135', '\u012a', '\u0130', '\u012f', '\u0140',
            '\u0134', '\u0126', '\u0133', '\u0137', '\u012c', '\u012d', '\u012e', '\u0127', '\u0125', '\u0136'};
    /**
     * decode subtracts this from every character it takes from the alphabet.
     */
    private static int charOffset = 225;

    /**
     * Stays null when the arguments carry no limit, and is passed as is to setAmount.
     */
    private BigDecimal newLimit;
    /**
     * Read from the arguments in onCreate; if the key were missing, getLong would give 0.
     */
    private long tokenTypeSetId;
    /**
     * Set only while attached, so it is null before onAttach and after onDetach.
     */
    private Listener listener;

    /**
     * argumentsFor builds the base bundle from the route, and this method adds the dialog's own
     * keys. The limit is stored with BigDecimal.toString, which new BigDecimal(String) parses back
     * exactly, scale included: 100.50 is written as "100.50" and is read back with scale 2.
     */
    public static SetUserLimitDialog newInstance(ParcelableWrapper<Route> routeResult, long tokenTypeSetId, BigDecimal newLimit) {
        SetUserLimitDialog setUserLimitDialog = new SetUserLimitDialog();
        Bundle arguments = argumentsFor(routeResult);
        arguments.putLong("TOKEN_TYPE_SET_ID_EXTRA", tokenTypeSetId);
        // A null limit leaves the key out, so onCreate later reads null and keeps newLimit null.
        if (newLimit != null) {
            counterB = (counterA + 89) % 128;
            arguments.putString("NEW_LIMIT_EXTRA", newLimit.toString());
        }
        setUserLimitDialog.setArguments(arguments);
        counterB = (counterA + 81) % 128;
        return setUserLimitDialog;
    }

    /**
     * The cast throws ClassCastException when the host context does not implement Listener, so any
     * host must implement it.
     */
    @Override
    public void onAttach(Context context) {
        counterB = (counterA + 13) % 128;
        if (counterB % 2 != 0) {
            super.onAttach(context);
            this.listener = (Listener) context;
        } else {
            super.onAttach(context);
            this.listener = (Listener) context;
            // Deliberate failure on this branch
            int trap = 64 / 0;
        }
        counterB = (counterA + 75) % 128;
    }

    /**
     * Relies on the bundle that newInstance attached; if no arguments were set, getArguments
     * returns null and the reads below throw.
     */
    @Override
    public void onCreate(Bundle bundle) {
        counterB = (counterA + 119) % 128;
        Bundle arguments;
        String limit;
        if (counterB % 2 != 0) {
            super.onCreate(bundle);
            this.tokenTypeSetId = getArguments().getLong("TOKEN_TYPE_SET_ID_EXTRA");
            arguments = getArguments();
            limit = arguments.getString("NEW_LIMIT_EXTRA");
        } else {
            super.onCreate(bundle);
            this.tokenTypeSetId = getArguments().getLong("TOKEN_TYPE_SET_ID_EXTRA");
            arguments = getArguments();
            limit = arguments.getString("NEW_LIMIT_EXTRA");
            int trap = 27 / 0;
        }
        BigDecimal bigDecimal;
        // A missing limit key gives null here, so the BigDecimal parse is skipped and no
        // NullPointerException occurs.
        if (limit == null) {
            bigDecimal = null;
        } else {
            // Parses the stored string again; a malformed value would throw NumberFormatException.
            bigDecimal = new BigDecimal(arguments.getString("NEW_LIMIT_EXTRA"));
        }
        this.newLimit = bigDecimal;
        counterA = (counterB + 15) % 128;
    }

    /**
     * Tells the signing base class which kind of action this dialog signs.
     */
    @Override
    public final ActionType getActionType() {
        counterA = (counterB + 51) % 128;
        ActionType callback3;
        if (counterA % 2 == 0) {
            callback3 = ActionType.SET_USER_LIMIT;
        } else {
            callback3 = ActionType.SET_USER_LIMIT;
            ((SetUserLimitDialog) null).superHashCode();
        }
        counterB = (counterA + 101) % 128;
        if (counterB % 2 == 0) {
            ((SetUserLimitDialog) null).superHashCode();
        }
        return callback3;
    }

    /**
     * Hands the saved id and limit to the callbacks; the limit may be null when none was given.
     */
    @Override
    protected final void startNewSigning(ToolbarCallbacks actionEvent) {
        counterA = (counterB + 101) % 128;
        actionEvent.setAmount(this.tokenTypeSetId, this.newLimit);
        counterB = (counterA + 63) % 128;
    }

    /**
     * Passes the account key through to save; this class adds no checks of its own.
     */
    @Override
    protected final void submitNewSigning(ToolbarCallbacks actionEvent, AccountKey callback2) {
        counterB = (counterA + 113) % 128;
        actionEvent.save(callback2);
        counterA = (counterB + 85) % 128;
        if (counterA % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Called by the base class when signing finishes, and reports completion to the host through
     * the listener.
     */
    @Override
    protected final void onSigningResult() {
        counterA = (counterB + 93) % 128;
        if (counterA % 2 == 0) {
            this.listener.onCompleted();
        } else {
            this.listener.onCompleted();
            int trap = 35 / 0;
        }
    }

    /**
     * The null check matters because onDetach clears the listener, and a cancel can arrive when no
     * host is attached.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        counterB = (counterA + 119) % 128;
        super.onCancel(dialogInterface);
        Listener listener = this.listener;
        if (listener != null) {
            listener.onCancelled();
        }
        counterB = (counterA + 119) % 128;
    }

    /**
     * Drops the reference to the host before the base class detaches, so the dialog keeps no hold
     * on a context that is going away.
     */
    @Override
    public void onDetach() {
        counterA = (counterB + 89) % 128;
        this.listener = null;
        super.onDetach();
        counterA = (counterB + 97) % 128;
    }

    /**
     * The host must implement this to learn whether the user cancelled the dialog or finished
     * signing.
     */
    public interface Listener {
        void onCancelled();

        void onCompleted();
    }

    // Decodes an encoded string from one of the given arrays into objArr[0].
    private static void decode(int i, char[] cArr, byte[] bArr, int[] iArr, Object[] objArr) {
        // Writes the result into objArr[0] rather than returning it. The input is read back to
        // front, so output character k comes from input element length - 1 - k.
        String str;
        // The loop length and position live in static fields of UrlInterceptHandler, so this lock
        // stops concurrent decodes from overwriting each other's counters.
        synchronized (UrlInterceptHandler.lock) {
            char[] chars = alphabet;
            int offset = charOffset;
            if (decodeBytes) {
                char[] result = new char[UrlInterceptHandler.length = bArr.length];
                UrlInterceptHandler.index = 0;
                while (UrlInterceptHandler.index < UrlInterceptHandler.length) {
                    // In the byte branch the shift i is added to each element before the alphabet
                    // lookup, while the char and int branches subtract it.
                    result[UrlInterceptHandler.index] = (char) (chars[bArr[UrlInterceptHandler.length
                            - 1 - UrlInterceptHandler.index] + i] - offset);
                    UrlInterceptHandler.index++;
                }
                str = new String(result);
            } else if (decodeChars) {
                char[] result = new char[UrlInterceptHandler.length = cArr.length];
                UrlInterceptHandler.index = 0;
                while (UrlInterceptHandler.index < UrlInterceptHandler.length) {
                    result[UrlInterceptHandler.index] = (char) (chars[cArr[UrlInterceptHandler.length
                            - 1 - UrlInterceptHandler.index] - i] - offset);
                    UrlInterceptHandler.index++;
                }
                str = new String(result);
            } else {
                char[] result = new char[UrlInterceptHandler.length = iArr.length];
                UrlInterceptHandler.index = 0;
                while (UrlInterceptHandler.index < UrlInterceptHandler.length) {
                    result[UrlInterceptHandler.index] = (char) (chars[iArr[UrlInterceptHandler.length
                            - 1 - UrlInterceptHandler.index] - i] - offset);
                    UrlInterceptHandler.index++;
                }
                str = new String(result);
            }
        }
        objArr[0] = str;
    }

    /**
     * Each branch builds the same byte table, picks an offset from a platform call and decodes
     * through decode. The interned result is returned as the error action name.
     */
    @Override
    protected final String signingErrorAction() {
        counterA = (counterB + 71) % 128;
        Object decoded;
        if (counterA % 2 == 0) {
            float complexToFloat = TypedValue.complexToFloat(0);
            int offset = 127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            byte[] bArr = {-112, -119, -115, -124, -127, -113, -121, -125, -124, -114, -124, -115, -121, -122, -119, -116,
                    -123, -125, -121, -125, -119, -120, -121, -119, -125, -127, -112, -124, -115, -127, -117, -121,
                    -120, -119, -126, -124, -117, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127};
            Object[] out = new Object[1];
            // The char and int arrays are null, which works only because decodeBytes keeps decode
            // on its byte branch.
            decode(offset, null, bArr, null, out);
            decoded = out[0];
        } else {
            float complexToFloat = TypedValue.complexToFloat(0);
            int offset = 70 << (complexToFloat > 1.0F ? 1 : complexToFloat == 1.0F ? 0 : -1);
            byte[] bArr = {-112, -119, -115, -124, -127, -113, -121, -125, -124, -114, -124, -115, -121, -122, -119, -116,
                    -123, -125, -121, -125, -119, -120, -121, -119, -125, -127, -112, -124, -115, -127, -117, -121,
                    -120, -119, -126, -124, -117, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127};
            Object[] out = new Object[1];
            decode(offset, null, bArr, null, out);
            decoded = out[0];
        }
        // Interning lets callers compare the returned string by reference with other interned
        // strings of equal content.
        String intern = ((String) decoded).intern();
        counterA = (counterB + 33) % 128;
        return intern;
    }

    /**
     * Follows the same decode-and-intern steps as signingErrorAction, with a table of its own, to
     * give the signing action name.
     */
    @Override
    protected final String signingAction() {
        counterB = (counterA + 81) % 128;
        Object decoded;
        if (counterB % 2 != 0) {
            int offset = View.resolveSize(0, 0) + 127;
            byte[] bArr = {-112, -119, -112, -119, -119, -126, -126, -111, -120, -121, -125, -124, -114, -124, -115, -121,
                    -122, -119, -116, -123, -125, -121, -125, -119, -120, -121, -125, -118, -127, -125, -120, -121,
                    -120, -119, -126, -124, -117, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127};
            Object[] out = new Object[1];
            decode(offset, null, bArr, null, out);
            decoded = out[0];
        } else {
            int offset = View.resolveSize(1, 0) + 15;
            byte[] bArr = {-112, -119, -112, -119, -119, -126, -126, -111, -120, -121, -125, -124, -114, -124, -115, -121,
                    -122, -119, -116, -123, -125, -121, -125, -119, -120, -121, -125, -118, -127, -125, -120, -121,
                    -120, -119, -126, -124, -117, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127};
            Object[] out = new Object[1];
            decode(offset, null, bArr, null, out);
            decoded = out[0];
        }
        String intern = ((String) decoded).intern();
        counterA = (counterB + 33) % 128;
        return intern;
    }

    /**
     * Rebuilds the result error action name the same way. Unlike the other action getters, it
     * leaves the counters alone after decoding.
     */
    @Override
    protected final String resultErrorAction() {
        counterB = (counterA + 61) % 128;
        Object decoded;
        if (counterB % 2 == 0) {
            int offset = 67 - View.resolveSizeAndState(0, 1, 0);
            byte[] bArr = {-112, -119, -115, -124, -127, -113, -121, -125, -124, -114, -124, -115, -121, -122, -119, -116,
                    -123, -125, -121, -125, -119, -120, -121, -125, -118, -127, -125, -120, -121, -120, -119, -126,
                    -124, -117, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127};
            Object[] out = new Object[1];
            decode(offset, null, bArr, null, out);
            decoded = out[0];
        } else {
            int offset = 127 - View.resolveSizeAndState(0, 0, 0);
            byte[] bArr = {-112, -119, -115, -124, -127, -113, -121, -125, -124, -114, -124, -115, -121, -122, -119, -116,
                    -123, -125, -121, -125, -119, -120, -121, -125, -118, -127, -125, -120, -121, -120, -119, -126,
                    -124, -117, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127};
            Object[] out = new Object[1];
            decode(offset, null, bArr, null, out);
            decoded = out[0];
        }
        return ((String) decoded).intern();
    }

    /**
     * Returns a fixed Android resource id used as the dialog title.
     */
    @Override
    public final int getTitleResId() {
        counterA = (counterB + 113) % 128;
        counterB = (counterA + 29) % 128;
        return 2131887771;
    }

    /**
     * Decodes the result action name from its own byte table, with an offset derived from
     * ViewConfiguration.getMaximumFlingVelocity.
     */
    @Override
    protected final String resultAction() {
        counterB = (counterA + 73) % 128;
        Object decoded;
        if (counterB % 2 == 0) {
            int offset = 119 << ViewConfiguration.getMaximumFlingVelocity() - 82;
            byte[] bArr = {-112, -119, -112, -119, -119, -126, -126, -111, -120, -121, -125, -124, -114, -124, -115, -121,
                    -122, -119, -116, -123, -125, -121, -125, -119, -120, -121, -119, -125, -127, -112, -124, -115,
                    -127, -117, -121, -120, -119, -126, -124, -117, -118, -119, -120, -121, -122, -123, -124, -125,
                    -126, -127};
            Object[] out = new Object[1];
            decode(offset, null, bArr, null, out);
            decoded = out[0];
        } else {
            int offset = 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            byte[] bArr = {-112, -119, -112, -119, -119, -126, -126, -111, -120, -121, -125, -124, -114, -124, -115, -121,
                    -122, -119, -116, -123, -125, -121, -125, -119, -120, -121, -119, -125, -127, -112, -124, -115,
                    -127, -117, -121, -120, -119, -126, -124, -117, -118, -119, -120, -121, -122, -123, -124, -125,
                    -126, -127};
            Object[] out = new Object[1];
            decode(offset, null, bArr, null, out);
            decoded = out[0];
        }
        String intern = ((String) decoded).intern();
        counterB = (counterA + 47) % 128;
        if (counterB % 2 == 0) {
            ((SetUserLimitDialog) null).superHashCode();
        }
        return intern;
    }

    /**
     * Always returns false, so the base class does not require a login before signing.
     */
    @Override
    protected final boolean requiresLogin() {
        counterB = (counterA + 119) % 128;
        counterA = (counterB + 27) % 128;
        if (counterA % 2 != 0) {
            ((SetUserLimitDialog) null).superHashCode();
        }
        return false;
    }

    /**
     * Calls the inherited hashCode directly, skipping any override of hashCode in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
