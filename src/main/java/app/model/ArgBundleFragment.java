/*
 * Builds a fragment that carries a transaction request and a RecurringPayment in its arguments and
 * drives a signing flow that updates that payment. newInstance stores the payment under a key
 * produced by decode, and restoreState must read it back under the same key before startNewSigning
 * or submitNewSigning use it. onAttachContext keeps the host as a TaskDescription, which
 * onSigningResult uses to dismiss, until onDetachContext clears it. The action strings and the
 * bundle key all come from decode, which rebuilds text from slices of encodedChars. Every method
 * also advances the static flowCounter and flowSeed, so any instance's calls shift branch choices
 * for all instances.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;

import app.model.TracingConfig;

public class ArgBundleFragment extends SigningActivity {

    // State of the opaque branch predicates used throughout this class
    private static int flowCounter = 0;
    private static int flowSeed = 1;
    // Encoded source characters read by decode()
    private static char[] encodedChars = {};

    /**
     * Null until restoreState reads it from the arguments bundle.
     */
    private RecurringPayment recurringPayment;
    /**
     * The attaching Context, held only between onAttachContext and onDetachContext.
     */
    private TaskDescription taskDescription;

    /**
     * Starts from argumentsFor's bundle and adds the payment, so both values travel together
     * through setArguments.
     */
    public static ArgBundleFragment newInstance(ParcelableWrapper<Route> transactionRequest, RecurringPayment recurringPayment) {
        Bundle arguments = argumentsFor(transactionRequest);
        int[] decodeParams = {};
        byte[] decodeMask = {};
        Object[] result = new Object[1];
        decode(false, decodeParams, decodeMask, result);
        // The key is interned so the same decoded text is shared as one String instance.
        arguments.putParcelable(((String) result[0]).intern(), recurringPayment);
        ArgBundleFragment recurringPaymentFragment = new ArgBundleFragment();
        recurringPaymentFragment.setArguments(arguments);
        // Only advances shared branch state; the fragment returned does not depend on it.
        int i = flowSeed + 107;
        flowCounter = i % 128;
        int parity = i % 2;
        return recurringPaymentFragment;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        Bundle arguments;
        Object decoded;
        // Both branches do the same restore; the modulo keeps the counter in 0 to 127.
        flowSeed = (flowCounter + 103) % 128;
        if ((flowCounter + 103) % 2 != 0) {
            super.restoreState(savedInstanceState);
            arguments = getArguments();
            int[] decodeParams = {};
            byte[] decodeMask = {};
            Object[] result = new Object[1];
            decode(false, decodeParams, decodeMask, result);
            decoded = result[0];
        } else {
            super.restoreState(savedInstanceState);
            arguments = getArguments();
            int[] decodeParams = {};
            byte[] decodeMask = {};
            Object[] result = new Object[1];
            decode(false, decodeParams, decodeMask, result);
            decoded = result[0];
        }
        // Reads back what newInstance stored; Bundle returns null for a missing key, and the cast
        // fails if another Parcelable type sits there.
        this.recurringPayment = (RecurringPayment) arguments.getParcelable(((String) decoded).intern());
        flowCounter = (flowSeed + 55) % 128;
        int i2 = flowSeed + 55;
        int i3 = i2 % 2;
    }

    @Override
    public void onAttachContext(Context context) {
        flowCounter = (flowSeed + 123) % 128;
        if ((flowSeed + 123) % 2 != 0) {
            super.onAttachContext(context);
            // Throws ClassCastException if the host does not implement TaskDescription.
            this.taskDescription = (TaskDescription) context;
            int length = ((Object[]) null).length;
        } else {
            super.onAttachContext(context);
            this.taskDescription = (TaskDescription) context;
        }
        flowCounter = (flowSeed + 27) % 128;
        int i2 = flowSeed + 27;
        int i3 = i2 % 2;
    }

    @Override // app.model.SigningActivity
    public final ActionType getActionType() {
        ActionType actionType;
        flowSeed = (flowCounter + 99) % 128;
        if ((flowCounter + 99) % 2 == 0) {
            // Both branches pick UPDATE_RECURRING_PAYMENT; only the counter update differs.
            actionType = ActionType.UPDATE_RECURRING_PAYMENT;
            int length = ((Object[]) null).length;
        } else {
            actionType = ActionType.UPDATE_RECURRING_PAYMENT;
        }
        int i3 = flowCounter;
        int i4 = (i3 + 53) % 128;
        flowSeed = i4;
        int i5 = (i3 + 53) % 2;
        return actionType;
    }

    @Override // app.model.SigningActivity
    public final Summary summary() {
        // Payment rows go in before the recurring row, in that call order.
        Summary actionBar = new Summary(2131887477);
        addPaymentRows(actionBar, false);
        addRecurringRow(actionBar);
        int i = flowCounter + 75;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            ((ArgBundleFragment) null).superHashCode();
            return actionBar;
        }
        return actionBar;
    }

    @Override // app.model.SigningActivity
    protected final void startNewSigning(ToolbarCallbacks toolbarCallbacks) {
        int i2 = (flowCounter + 47) % 128;
        flowSeed = i2;
        // Since 128 is even, this parity equals flowCounter's parity: for example, flowCounter 0
        // gives i2 47 and 94 is even, so the false flags are passed; an odd counter passes the
        // true flags.
        if ((i2 + 47) % 2 != 1) {
            toolbarCallbacks.configure(this.recurringPayment, false, -1, false);
        } else {
            toolbarCallbacks.configure(this.recurringPayment, true, -1, true);
        }
    }

    @Override // app.model.SigningActivity
    protected final void submitNewSigning(ToolbarCallbacks toolbarCallbacks, AccountKey accountKey) {
        int i = flowSeed + 53;
        flowCounter = i % 128;
        int i1 = i % 2;
        // Pairs the payment loaded in restoreState with the account key of this signing.
        toolbarCallbacks.bind(this.recurringPayment, accountKey);
        int i2 = flowSeed + 59;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override // app.model.SigningActivity
    protected final void onSigningResult() {
        int i = flowSeed + 113;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            // Needs a prior onAttachContext; after onDetachContext the field is null.
            this.taskDescription.dismiss2();
        } else {
            this.taskDescription.dismiss2();
            int i1 = 0 / 0;
        }
        int i2 = flowCounter + 85;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override // app.model.SigningActivity
    public void onDetachContext() {
        flowSeed = (flowCounter + 9) % 128;
        int i2 = flowCounter + 9;
        int i3 = i2 % 2;
        // Cleared before the superclass detaches, so no dismiss can reach a detached host.
        this.taskDescription = null;
        super.onDetachContext();
        int next = flowSeed + 69;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    // Decodes a slice of encodedChars described by params and stores the string in out[0]
    private static void decode(boolean reverse, int[] params, byte[] mask, Object[] out) {
        String str;
        // The loop index is a static field of TracingConfig, so the lock keeps other callers from
        // moving it mid-loop.
        synchronized (TracingConfig.ComponentActivity$2) {
            // params holds offset, length, delta and rotation in that order; fewer than four
            // entries throw.
            int offset = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            char[] chars = new char[length];
            // Throws IndexOutOfBoundsException if offset plus length runs past encodedChars.
            System.arraycopy(source, offset, chars, 0, length);
            if (mask != null) {
                char[] unmasked = new char[length];
                TracingConfig.IconCompatParcelizer = 0;
                char previous = 0;
                while (TracingConfig.IconCompatParcelizer < length) {
                    if (mask[TracingConfig.IconCompatParcelizer] == 1) {
                        // Each output char is the input doubled plus the mask bit, minus the
                        // previous output: input 3 with bit 1 and previous 0 gives 7, then input 5
                        // with bit 0 gives 10 minus 7, which is 3.
                        unmasked[TracingConfig.IconCompatParcelizer] = (char) ((chars[TracingConfig.IconCompatParcelizer] << 1) + 1 - previous);
                    } else {
                        unmasked[TracingConfig.IconCompatParcelizer] = (char) ((chars[TracingConfig.IconCompatParcelizer] << 1) - previous);
                    }
                    previous = unmasked[TracingConfig.IconCompatParcelizer];
                    TracingConfig.IconCompatParcelizer++;
                }
                chars = unmasked;
            }
            // Rotates left by rotation: "abcde" with rotation 2 copies "ab" to the end and "cde"
            // to the front, giving "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            if (reverse) {
                // Dividing by 1 leaves count equal to length, so the whole slice is reversed.
                int count = length / 1;
                char[] reversed = new char[count];
                TracingConfig.IconCompatParcelizer = 0;
                while (TracingConfig.IconCompatParcelizer < count) {
                    reversed[TracingConfig.IconCompatParcelizer] = chars[(count - TracingConfig.IconCompatParcelizer) - 1];
                    TracingConfig.IconCompatParcelizer++;
                }
                chars = reversed;
            }
            // Subtracts delta from every char, for example 'd' with delta 3 becomes 'a'.
            if (delta > 0) {
                for (TracingConfig.IconCompatParcelizer = 0; TracingConfig.IconCompatParcelizer < length; TracingConfig.IconCompatParcelizer++) {
                    chars[TracingConfig.IconCompatParcelizer] = (char) (chars[TracingConfig.IconCompatParcelizer] - params[2]);
                }
            }
            str = new String(chars);
        }
        // The string is handed back through out[0] because the method returns nothing.
        out[0] = str;
    }

    @Override
    protected final String signingErrorAction() {
        Object decoded;
        flowSeed = (flowCounter + 83) % 128;
        // The branch decides only whether the decoded slice is reversed.
        if ((flowCounter + 83) % 2 == 0) {
            int[] decodeParams = {};
            byte[] decodeMask = {};
            Object[] result = new Object[1];
            decode(false, decodeParams, decodeMask, result);
            decoded = result[0];
        } else {
            int[] decodeParams = {};
            byte[] decodeMask = {};
            Object[] result = new Object[1];
            decode(true, decodeParams, decodeMask, result);
            decoded = result[0];
        }
        String action = ((String) decoded).intern();
        int next = (flowSeed + 63) % 128;
        flowCounter = next;
        if ((flowSeed + 63) % 2 != 0) {
            int length = ((Object[]) null).length;
            return action;
        }
        return action;
    }

    @Override
    protected final String signingAction() {
        // Unlike signingErrorAction, this always decodes with reverse set.
        flowSeed = (flowCounter + 91) % 128;
        int parity = (flowCounter + 91) % 2;
        int[] decodeParams = {};
        byte[] decodeMask = {};
        Object[] result = new Object[1];
        decode(true, decodeParams, decodeMask, result);
        String action = (String) result[0];
        int i2 = flowCounter + 95;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
        return action.intern();
    }

    @Override
    protected final String resultErrorAction() {
        int i2 = flowSeed + 93;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        int[] decodeParams = {};
        byte[] decodeMask = {};
        Object[] result = new Object[1];
        decode(true, decodeParams, decodeMask, result);
        // Interned before return, like every other decoded action string here.
        String action = ((String) result[0]).intern();
        int i4 = flowCounter + 93;
        flowSeed = i4 % 128;
        if ((i4 % 2 != 0 ? 'E' : '-') != 'E') {
            int length = ((Object[]) null).length;
            return action;
        }
        return action;
    }

    @Override
    public final int getTitleResId() {
        flowSeed = (flowCounter + 23) % 128;
        if (((flowCounter + 23) % 2 == 0 ? (char) 17 : '[') != '[') {
            int i2 = 69 / 0;
        }
        int i3 = flowSeed + 61;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        // A fixed resource id; no counter state affects it.
        return 2131888076;
    }

    @Override
    protected final String resultAction() {
        Object decoded;
        // Both branches decode identically with reverse set.
        flowCounter = (flowSeed + 91) % 128;
        if ((flowSeed + 91) % 2 == 0) {
            int[] decodeParams = {};
            byte[] decodeMask = {};
            Object[] result = new Object[1];
            decode(true, decodeParams, decodeMask, result);
            decoded = result[0];
        } else {
            int[] decodeParams = {};
            byte[] decodeMask = {};
            Object[] result = new Object[1];
            decode(true, decodeParams, decodeMask, result);
            decoded = result[0];
        }
        return ((String) decoded).intern();
    }

    @Override
    protected final boolean requiresLogin() {
        int i2 = flowCounter;
        int i3 = (i2 + 93) % 128;
        flowSeed = i3;
        int parity = (i2 + 93) % 2;
        int i4 = flowSeed + 43;
        flowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 54 / 0;
        }
        // Login is demanded for this flow on every call.
        return true;
    }

    /**
     * Contract the host context must implement; onAttachContext casts to it and onSigningResult
     * calls dismiss2.
     */
    public interface TaskDescription {
        void dismiss2();
    }

    /**
     * Calls the superclass hashCode, skipping any override declared in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
