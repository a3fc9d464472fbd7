/*
 * Implements a dialog entry for one account reference. newInstance stores the reference in a
 * Bundle, read restores it into accountRef, and the write overloads pass it to ToolbarCallbacks,
 * optionally with an AccountKey. The attaching context is kept as a Host from onAttach until Keep.
 * notifyHost tells it to hide its action bar, and a cancel tells it to finish its transition. The
 * entry's texts are rebuilt on every call by decodeString from slices of the static encodedChars
 * table, and every method also advances two static counters that all instances share.
 */
package app.model;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class AccountDialog extends SigningActivity {

    // Counters that drive the opaque branch predicates below
    private static int controlFlowSeed;
    /**
     * Each method adds a constant to one counter and stores the sum modulo 128 in the other, so
     * both stay between 0 and 127. They are static and updated without locking, so all instances
     * and threads step the same pair.
     */
    private static int controlFlowState = 1;

    /**
     * Source table for decodeString. Each getter picks a slice by offset and length, so reordering
     * or trimming this table shifts every slice and every params array must change with it.
     */
    private static char[] encodedChars = {'y', '\u00f4', '\u00fd', '\u0100', '\u00fe', '\u0100', '\u0108',
            '\u010b', '\u00fe', '\u00fd', '\u0106', '\u0101', '\u00f8', '\u00f6', '\u00fe', '\u010b', '\u0105',
            '\u00f8', '\u00fe', '\u010b', '\u010b', '\u00fc', '\u00f8', '\u00fa', '\u00fb', '\u00fb', '\u00f7',
            '\u00f8', '\u00f6', '\u00f9', '\u0107', '\u0102', '\u00fd', '\u0106', '\u0100', '\u00f8', '\u00fb',
            '\u0103', '\u0100', '\u00f8', '\u00f4', '\u00fc', '\u0100', '\u00fe', '\u0100', '\u0108', '\u010a',
            '\u00fd', '\u00fd', '\u0105', '\u00ff', '\u00fe', '\u0105', '\u010b', '\u0104', '\u00f5', '\u00f7',
            '\u00fc', '\u00fa', '\u00f6', '\'', 'I', 'H', 'F', 'J', 'Y', 'Y', 'L', 'F', 'S', 'Y', 'L', 'D', 'F', 'O',
            'T', 'K', 'L', 'Y', 'V', 'N', 'L', 'N', 'K', 'B', 'B', 'D', 'D', 'D', 'E', 'D', 'C', 'L', 'T', 'Y', 'Y',
            'S', 'L', 'M', 'S', 'K', 'K', 'X', 'V', 'N', 'L', 'N', 'J', 'B', 'F', 'N', 'Q', 'I', 'F', 'N', 'T', 'K',
            'P', 'U', 'G', 'D', 'F', 'E', '-', '\\', 'e', 'h', 'f', 'h', 'p', 's', 'f', 'e', 'n', 'i', '`', '^', 'f',
            's', 't', 'l', 'd', '\\', 'd', 'f', 'l', 's', 'd', '`', 'b', 'c', 'c', '_', '`', '^', 'a', 'o', 'l', ']',
            '_', 'd', 'b', '^', '/', 'Y', 'L', 'D', 'F', 'O', 'T', 'K', 'L', 'Y', 'V', 'N', 'L', 'N', 'K', 'B', 'B',
            'D', 'D', 'D', 'E', 'D', 'C', 'L', 'T', 'Y', 'U', 'G', 'D', 'F', 'E', 'I', 'I', 'H', 'F', 'J', 'Y', 'R',
            'L', 'J', 'B', 'J', 'R'};
    /**
     * Set in onAttach and cleared in Keep. notifyHost and onCancel check it for null, so calls
     * before attach or after Keep skip the host callback.
     */
    private AccountDialog.Host host;
    /**
     * Zero until read runs, because int fields default to 0. Both write overloads pass it on
     * unchanged.
     */
    private int accountRef;


    /**
     * Left empty: state is supplied through setArguments in newInstance rather than through
     * constructor parameters.
     */
    public AccountDialog() {

    }

    public static AccountDialog newInstance(int accountRef) {
        AccountDialog dialog = new AccountDialog();
        Bundle args = new Bundle();
        // This key must match the one read looks up, or accountRef stays at its default.
        args.putInt("ACCOUNT_REF_EXTRA", accountRef);
        dialog.setArguments(args);
        // next is the seed plus 125. Its parity picks the branch, and its value modulo 128 becomes
        // the new state.
        int next = controlFlowSeed + 125;
        controlFlowState = next % 128;
        if (next % 2 != 0) {
            return dialog;
        }
        // Trap branch: always throws
        int trap = 96 / 0;
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        // Both branches call super.onAttach first and then cast context to Host. A context that
        // does not implement Host makes the cast throw ClassCastException.
        int next = controlFlowState + 111;
        controlFlowSeed = next % 128;
        if (next % 2 != 0) {
            super.onAttach(context);
            this.host = (Host) context;
            int length = ((Object[]) null).length;
        } else {
            super.onAttach(context);
            this.host = (Host) context;
        }
    }

    @Override
    public void read(Bundle savedState) {
        // Calls super.read before taking accountRef from the Bundle returned by setPopupCallback,
        // under the key newInstance writes. Bundle.getInt yields 0 when that key is absent.
        int next = controlFlowSeed + 75;
        controlFlowState = next % 128;
        if (next % 2 != 0) {
            super.read(savedState);
            this.accountRef = setPopupCallback().getInt("ACCOUNT_REF_EXTRA");
        } else {
            super.read(savedState);
            this.accountRef = setPopupCallback().getInt("ACCOUNT_REF_EXTRA");
            int trap = 97 / 0;
        }
        int after = controlFlowState + 45;
        controlFlowSeed = after % 128;
    }

    @Override
    public final ActionType getActionType() {
        // Both branches choose ENABLE_UNAUTHENTICATED_ACCOUNT_INFO. The parity of next only
        // decides which path is taken.
        int next = controlFlowState + 121;
        controlFlowSeed = next % 128;
        ActionType type;
        if (next % 2 == 0) {
            type = ActionType.ENABLE_UNAUTHENTICATED_ACCOUNT_INFO;
        } else {
            type = ActionType.ENABLE_UNAUTHENTICATED_ACCOUNT_INFO;
            int trap = 65 / 0;
        }
        return type;
    }

    @Override
    protected final void startNewSigning(ToolbarCallbacks callbacks) {
        // Hands the stored accountRef to callbacks.read. If read has not run yet, the value passed
        // is 0.
        int next = controlFlowSeed + 73;
        controlFlowState = next % 128;
        if (next % 2 == 0) {
            callbacks.read(this.accountRef);
            ((AccountDialog) null).superHashCode();
        } else {
            callbacks.read(this.accountRef);
        }
        int after = controlFlowState + 31;
        controlFlowSeed = after % 128;
    }

    @Override
    protected final void submitNewSigning(ToolbarCallbacks callbacks, AccountKey key) {
        int next = controlFlowSeed + 53;
        controlFlowState = next % 128;
        // The key is forwarded unchanged alongside accountRef, with no null check made on it here.
        callbacks.readWithKey(this.accountRef, key);
        int after = controlFlowSeed + 41;
        controlFlowState = after % 128;
        if (after % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    protected final void onSigningResult() {
        int next = controlFlowState + 9;
        controlFlowSeed = next % 128;
        // host is read into a local once, so the null check and the call use the same reference.
        Host host = this.host;
        if (host != null) {
            int inner = controlFlowState + 49;
            controlFlowSeed = inner % 128;
            host.hideActionBar();
        }
        int after = controlFlowSeed + 55;
        controlFlowState = after % 128;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        int next = controlFlowSeed + 79;
        controlFlowState = next % 128;
        // super.onCancel runs before the host is told to finish its transition. A dialog whose
        // host is null skips that callback.
        super.onCancel(dialogInterface);
        Host host = this.host;
        if (host != null) {
            int inner = controlFlowSeed + 19;
            controlFlowState = inner % 128;
            host.finishTransition();
        }
    }

    @Override
    public void Keep() {
        // host is cleared before super.Keep in both branches, so any later onSigningResult or onCancel
        // call skips the host callback.
        int next = controlFlowSeed + 113;
        controlFlowState = next % 128;
        if (next % 2 == 0) {
            this.host = null;
            super.Keep();
            ((AccountDialog) null).superHashCode();
        } else {
            this.host = null;
            super.Keep();
        }
        int after = controlFlowState + 49;
        controlFlowSeed = after % 128;
        if (after % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    // Decodes a slice of encodedChars: params = {offset, length, shift, rotation}
    private static void decodeString(boolean reverse, int[] params, byte[] bits, Object[] out) {
        String result;
        // The loop index is the static field TracingConfig.IconCompatParcelizer. Taking this lock
        // keeps two decodes from this class from stepping that shared index at the same time.
        synchronized (TracingConfig.ComponentActivity$2) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = AccountDialog.encodedChars;
            char[] chars = new char[length];
            // offset plus length must lie within encodedChars, otherwise System.arraycopy throws
            // IndexOutOfBoundsException. The table itself is only read, never written.
            System.arraycopy(source, offset, chars, 0, length);
            // Each output char is twice the input char, plus one when its bit is 1, minus the
            // previous output char, and bits needs at least length entries. For example, inputs
            // 100 and 120 with bits 1 and 0 give 200+1-0=201, then 240-201=39. The char cast wraps
            // results modulo 65536.
            if (bits != null) {
                char[] decoded = new char[length];
                TracingConfig.IconCompatParcelizer = 0;
                char previous = '\0';
                while (TracingConfig.IconCompatParcelizer < length) {
                    if (bits[TracingConfig.IconCompatParcelizer] == 1) {
                        decoded[TracingConfig.IconCompatParcelizer] = (char) ((chars[TracingConfig.IconCompatParcelizer] << 1)
                                + 1 - previous);
                    } else {
                        decoded[TracingConfig.IconCompatParcelizer] = (char) ((chars[TracingConfig.IconCompatParcelizer] << 1)
                                - previous);
                    }
                    previous = decoded[TracingConfig.IconCompatParcelizer];
                    TracingConfig.IconCompatParcelizer++;
                }
                chars = decoded;
            }
            // Rotates left by rotation. With length 5 and rotation 2, abcde becomes cdeab, because
            // the first two chars move to the tail. A rotation larger than length makes rest
            // negative and arraycopy throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            // Reversal runs after rotation and before the shift, so changing the order of these
            // steps changes every result.
            if (reverse) {
                char[] reversed = new char[length];
                TracingConfig.IconCompatParcelizer = 0;
                while (TracingConfig.IconCompatParcelizer < length) {
                    reversed[TracingConfig.IconCompatParcelizer] = chars[length - TracingConfig.IconCompatParcelizer - 1];
                    TracingConfig.IconCompatParcelizer++;
                }
                chars = reversed;
            }
            // Subtracts params[2], which equals shift, from every char. For example, a shift of 26
            // turns 117 into 91.
            if (shift > 0) {
                TracingConfig.IconCompatParcelizer = 0;
                while (TracingConfig.IconCompatParcelizer < length) {
                    chars[TracingConfig.IconCompatParcelizer] = (char) (chars[TracingConfig.IconCompatParcelizer] - params[2]);
                    TracingConfig.IconCompatParcelizer++;
                }
            }
            result = new String(chars);
        }
        // The result goes back through out[0] rather than a return value. Callers pass a
        // one-element array and cast the slot to String.
        out[0] = result;
    }

    @Override
    protected final String signingErrorAction() {
        int next = controlFlowState + 111;
        controlFlowSeed = next % 128;
        // Decodes 40 chars from index 123 with a shift of 26, no rotation and no reversal. The
        // 40-entry bits array matches that length, and interning makes repeat calls return the
        // same String instance.
        int[] params = {123, 40, 26, 0};
        byte[] bits = {1, 0, 1, 1, 0, 1, 1, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 1, 0, 1, 1, 1, 0, 0, 0, 1, 0, 1, 0, 1, 1, 0, 0,
                0, 1, 1, 0, 1, 1, 1};
        Object[] out = new Object[1];
        decodeString(false, params, bits, out);
        String result = ((String) out[0]).intern();
        int after = controlFlowSeed + 119;
        controlFlowState = after % 128;
        return result;
    }

    @Override
    protected final String signingAction() {
        int next = controlFlowState + 85;
        controlFlowSeed = next % 128;
        Object decoded;
        // The two branches use the same slice, bits and rotation of 25 but differ in the reverse
        // flag. The counter's parity therefore decides whether the text is reversed after
        // rotation.
        if (next % 2 == 0) {
            int[] params = {60, 63, 0, 25};
            byte[] bits = {1, 1, 0, 1, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1, 1, 0, 1, 1, 0, 1, 1, 1, 1, 0, 0, 0,
                    0, 0, 0, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 0, 1, 1, 0, 1, 0, 0, 0, 0, 0, 1, 1};
            Object[] out = new Object[1];
            decodeString(true, params, bits, out);
            decoded = out[0];
        } else {
            int[] params = {60, 63, 0, 25};
            byte[] bits = {1, 1, 0, 1, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1, 1, 0, 1, 1, 0, 1, 1, 1, 1, 0, 0, 0,
                    0, 0, 0, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 0, 1, 1, 0, 1, 0, 0, 0, 0, 0, 1, 1};
            Object[] out = new Object[1];
            decodeString(false, params, bits, out);
            decoded = out[0];
        }
        String result = ((String) decoded).intern();
        int after = controlFlowSeed + 99;
        controlFlowState = after % 128;
        return result;
    }

    @Override
    protected final String resultErrorAction() {
        int next = controlFlowSeed + 41;
        controlFlowState = next % 128;
        Object decoded;
        // Same pattern over 60 chars from offset 0, subtracting 178 from each char. Again, only
        // the reverse flag differs between the branches.
        if (next % 2 == 0) {
            int[] params = {0, 60, 178, 0};
            byte[] bits = {1, 0, 1, 1, 0, 1, 1, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 1, 0, 1, 0, 1, 1, 0, 0, 0, 0,
                    0, 1, 0, 1, 1, 0, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1, 0, 1, 1, 1};
            Object[] out = new Object[1];
            decodeString(true, params, bits, out);
            decoded = out[0];
        } else {
            int[] params = {0, 60, 178, 0};
            byte[] bits = {1, 0, 1, 1, 0, 1, 1, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 1, 0, 1, 0, 1, 1, 0, 0, 0, 0,
                    0, 1, 0, 1, 1, 0, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1, 0, 1, 1, 1};
            Object[] out = new Object[1];
            decodeString(false, params, bits, out);
            decoded = out[0];
        }
        return ((String) decoded).intern();
    }

    @Override
    public final int getTitleResId() {
        int next = controlFlowSeed + 117;
        controlFlowState = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // Returns this fixed value whatever the counter parity. It is not derived from any field.
        return 2131888074;
    }

    @Override
    protected final String resultAction() {
        int next = controlFlowSeed + 71;
        controlFlowState = next % 128;
        // Decodes 43 chars from offset 163 using the bits step, then a left rotation by 16, then
        // reversal, with no shift.
        int[] params = {163, 43, 0, 16};
        byte[] bits = {1, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1, 1, 0, 1, 1, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 1,
                0, 1, 0, 0, 0, 1, 1, 1, 0, 1};
        Object[] out = new Object[1];
        decodeString(true, params, bits, out);
        String result = ((String) out[0]).intern();
        int after = controlFlowSeed + 89;
        controlFlowState = after % 128;
        return result;
    }

    @Override
    protected final boolean requiresLogin() {
        // Always returns false. The two counter updates have no effect on the result.
        int next = controlFlowSeed + 41;
        controlFlowState = next % 128;
        int after = controlFlowSeed + 81;
        controlFlowState = after % 128;
        return false;
    }

    /**
     * Must be implemented by the context that attaches the dialog, since onAttach casts to it.
     * hideActionBar is reached through notifyHost and finishTransition through onCancel.
     */
    public interface Host {
        void hideActionBar();

        void finishTransition();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
