/*
 * Signing screen for deleting a recurring payment. newInstance stores the RecurringPayment in the
 * arguments and onCreate reads it back. startNewSigning and submitNewSigning pass it to
 * ToolbarCallbacks.submit, the latter together with an AccountKey. The host Context must implement
 * DismissCallback, which onSigningResult calls. The four action strings are built at call time by
 * decode from int arrays, and every overridden method and newInstance also advance the shared
 * static counters stateCounter and stepCounter.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

public class RecurringPaymentFragment extends SigningActivity {
    // Control-flow counters; their parity picks the branches below.
    private static int stateCounter = 0;
    /**
     * Both counters start at 0 and 1 and are only ever set to a non-negative sum mod 128, so each
     * stays in 0..127 and sums such as stepCounter + 125 never overflow.
     */
    private static int stepCounter = 1;
    /**
     * Cloned on each decode call, so mixKey works on a per-call copy and this array keeps its
     * contents.
     */
    private static int[] decodeKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Set from the host in onAttach and cleared in onDestroyView. onSigningResult relies on it
     * being set between those two calls.
     */
    private DismissCallback dismissCallback;
    private RecurringPayment recurringPayment;

    public interface DismissCallback {
        void dismiss();
    }

    public static RecurringPaymentFragment newInstance(RecurringPayment recurringPayment) {
        RecurringPaymentFragment recurringPaymentFragment = new RecurringPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("RECURRING_PAYMENT_EXTRA", recurringPayment);
        recurringPaymentFragment.setArguments(bundle);
        // With stateCounter at its initial 0, i is 3 and stepCounter becomes 3; i is odd, so the
        // branch is skipped.
        int i = stateCounter + 3;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            int i2 = 84 / 0;
        }
        return recurringPaymentFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Both paths call super.onCreate first and then read the payment back from the arguments,
        // so recurringPayment is set before any later lifecycle method uses it.
        int i = stateCounter + 67;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            super.onCreate(bundle);
            this.recurringPayment = (RecurringPayment) getArguments().getParcelable("RECURRING_PAYMENT_EXTRA");
            return;
        }
        super.onCreate(bundle);
        this.recurringPayment = (RecurringPayment) getArguments().getParcelable("RECURRING_PAYMENT_EXTRA");
        int i2 = 4 / 0;
    }

    @Override
    public void onAttach(Context context) {
        int i = stepCounter + 5;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            super.onAttach(context);
            // The cast throws ClassCastException if the host does not implement DismissCallback.
            this.dismissCallback = (DismissCallback) context;
            int i3 = 42 / 0;
        } else {
            super.onAttach(context);
            this.dismissCallback = (DismissCallback) context;
        }
        int i2 = stateCounter + 31;
        stepCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((RecurringPaymentFragment) null).superHashCode();
        }
    }

    @Override
    public final ActionType getActionType() {
        int i = stepCounter + 53;
        stateCounter = i % 128;
        // Both branches yield DELETE_RECURRING_PAYMENT.
        if (i % 2 != 0) {
            ActionType actionType = ActionType.DELETE_RECURRING_PAYMENT;
            int length = ((Object[]) null).length;
            return actionType;
        } else {
            return ActionType.DELETE_RECURRING_PAYMENT;
        }
    }

    @Override
    public final SigningActivity.Summary summary() {
        // Builds the title resource and the payment rows, passing false where the payment screen
        // passes true, then makes one call to addRecurringRow on the same Summary.
        SigningActivity.Summary actionBar = new SigningActivity.Summary(2131886346);
        addPaymentRows(actionBar, false);
        addRecurringRow(actionBar);
        int i = stateCounter + 73;
        stepCounter = i % 128;
        int i2 = i % 2;
        return actionBar;
    }

    @Override
    protected final void startNewSigning(ToolbarCallbacks toolbarCallbacks) {
        int i = stateCounter + 31;
        stepCounter = i % 128;
        int i2 = i % 2;
        // Sends the stored payment with no account key; submitNewSigning sends the same payment
        // together with the AccountKey it is given.
        toolbarCallbacks.submit(this.recurringPayment);
        int i3 = stateCounter + 119;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    protected final void submitNewSigning(ToolbarCallbacks toolbarCallbacks, AccountKey accountKey) {
        int i = stepCounter + 125;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            toolbarCallbacks.submit(this.recurringPayment, accountKey);
        } else {
            toolbarCallbacks.submit(this.recurringPayment, accountKey);
            int i2 = 48 / 0;
        }
    }

    @Override
    protected final void onSigningResult() {
        int i = stepCounter + 121;
        stateCounter = i % 128;
        int i2 = i % 2;
        this.dismissCallback.dismiss();
        int i3 = stateCounter + 83;
        stepCounter = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        ((RecurringPaymentFragment) null).superHashCode();
    }

    @Override
    public void onDestroyView() {
        int i = stepCounter + 15;
        stateCounter = i % 128;
        int i2 = i % 2;
        // Cleared before super.onDestroyView so the fragment keeps no reference to the host once
        // its view is gone. A later onSigningResult would throw NullPointerException.
        this.dismissCallback = null;
        super.onDestroyView();
        int i3 = stateCounter + 103;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    protected final String resultAction() {
        int i = stateCounter + 29;
        stepCounter = i % 128;
        int i2 = i % 2;
        // normalizeMetaState(0) is 0, so length is 50; the 26 ints decode to 52 chars and decode
        // keeps the first 50.
        int length = 50 - KeyEvent.normalizeMetaState(0);
        int[] iArr = {678755472, -1605215141, 359165022, -1549060615, 1498191953, 1364650386, 576709825, -1318907895,
                -1980411534, 257686884, 1821076206, 391251370, 1758991218, -464007503, -1398800613, 853645165,
                -881744140, 761129159, -446943690, 153269270, -1962330944, -794635641, -153221209, 718919162,
                1194961493, 1269766296};
        Object[] objArr = new Object[1];
        decode(length, iArr, objArr);
        // intern returns the pooled canonical instance, so equal action strings from repeated
        // calls are the same object.
        String action = ((String) objArr[0]).intern();
        int i3 = stateCounter + 29;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
        return action;
    }

    @Override
    public final int getTitleResId() {
        int i = stateCounter + 49;
        stepCounter = i % 128;
        int i2 = i % 2;
        int i3 = stateCounter + 123;
        stepCounter = i3 % 128;
        if (i3 % 2 != 0) {
            return 2131887781;
        }
        ((RecurringPaymentFragment) null).superHashCode();
        return 2131887781;
    }

    @Override
    protected final String signingAction() {
        Object decoded;
        int i = stepCounter + 39;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            // getMirror returns a digit unchanged, so length is 121 - '0' (48) = 73, and 73 of the
            // 76 chars from these 38 ints are kept.
            int length = 121 - AndroidCharacter.getMirror('0');
            int[] iArr = {678755472, -1605215141, 359165022, -1549060615, 1498191953, 1364650386, 576709825, -1318907895,
                    -1980411534, 257686884, 1821076206, 391251370, 1758991218, -464007503, -1398800613, 853645165,
                    -881744140, 761129159, -446943690, 153269270, 1797536698, -1513037668, -533658241, -643258664,
                    1602822833, 1520987871, -587469102, -1486425780, -1511358196, -1128493664, 1870820580, -1899763337,
                    689414487, 569742649, 377555633, 848416270, -775043604, 387931};
            Object[] objArr = new Object[1];
            decode(length, iArr, objArr);
            decoded = objArr[0];
        } else {
            int length2 = AndroidCharacter.getMirror('1') + 95;
            int[] iArr2 = {678755472, -1605215141, 359165022, -1549060615, 1498191953, 1364650386, 576709825, -1318907895,
                    -1980411534, 257686884, 1821076206, 391251370, 1758991218, -464007503, -1398800613, 853645165,
                    -881744140, 761129159, -446943690, 153269270, 1797536698, -1513037668, -533658241, -643258664,
                    1602822833, 1520987871, -587469102, -1486425780, -1511358196, -1128493664, 1870820580, -1899763337,
                    689414487, 569742649, 377555633, 848416270, -775043604, 387931};
            Object[] objArr2 = new Object[1];
            decode(length2, iArr2, objArr2);
            decoded = objArr2[0];
        }
        String action = ((String) decoded).intern();
        int i3 = stepCounter + 65;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return action;
        }
        int i4 = 7 / 0;
        return action;
    }

    @Override
    protected final boolean requiresLogin() {
        int i = stepCounter + 45;
        stateCounter = i % 128;
        int i4 = stateCounter + 123;
        stepCounter = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 26 / 0;
        }
        // Login is required on every path.
        return true;
    }

    @Override
    protected final String signingErrorAction() {
        int i = stepCounter + 61;
        stateCounter = i % 128;
        int i2 = i % 2;
        // getOffsetBefore with offset 0 yields 0, so 47 of the 48 chars that the 24 ints produce
        // are kept.
        int length = 47 - TextUtils.getOffsetBefore("", 0);
        int[] iArr = {678755472, -1605215141, 359165022, -1549060615, 1498191953, 1364650386, 576709825, -1318907895,
                -1980411534, 257686884, 1821076206, 391251370, 1758991218, -464007503, -1398800613, 853645165,
                -881744140, 761129159, -446943690, 153269270, 1837162928, -462036615, -800283800, 868734733};
        Object[] objArr = new Object[1];
        decode(length, iArr, objArr);
        String action = ((String) objArr[0]).intern();
        int i3 = stateCounter + 9;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
        return action;
    }

    @Override
    protected final String resultErrorAction() {
        int i = stepCounter + 7;
        stateCounter = i % 128;
        int i2 = i % 2;
        // resolveSize(0, 0) is 0 under an unspecified measure spec, so 70 of the 72 chars from
        // these 36 ints are kept.
        int length = 70 - View.resolveSize(0, 0);
        int[] iArr = {678755472, -1605215141, 359165022, -1549060615, 1498191953, 1364650386, 576709825, -1318907895,
                -1980411534, 257686884, 1821076206, 391251370, 1758991218, -464007503, -1398800613, 853645165,
                -881744140, 761129159, -446943690, 153269270, 1797536698, -1513037668, -533658241, -643258664,
                1602822833, 1520987871, -587469102, -1486425780, -1511358196, -1128493664, 1870820580, -1899763337,
                -2144928451, -1062096349, 1194961493, 1269766296};
        Object[] objArr = new Object[1];
        decode(length, iArr, objArr);
        String action = ((String) objArr[0]).intern();
        int i3 = stepCounter + 93;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return action;
        }
        ((RecurringPaymentFragment) null).superHashCode();
        return action;
    }

    // Decodes a string from its enciphered int blocks into result[0].
    private static void decode(int length, int[] data, Object[] result) {
        String str;
        // BlockCipherState.index, left and right are static fields shared by every caller. The
        // whole decode runs under BlockCipherState.lock so that concurrent calls cannot overwrite
        // each other's block state.
        synchronized (BlockCipherState.lock) {
            char[] cArr = new char[4];
            // Each int holds two 16-bit chars, so the output buffer has twice as many chars as
            // data has ints; a 26-int array gives 52.
            char[] cArr2 = new char[(data.length << 1)];
            int[] keyCopy = (int[]) decodeKey.clone();
            BlockCipherState.index = 0;
            // Blocks are two ints wide, index steps by 2 and data[index + 1] is read, so data must
            // have an even length; every array passed here does.
            while (BlockCipherState.index < data.length) {
                cArr[0] = (char) (data[BlockCipherState.index] >> 16);
                cArr[1] = (char) data[BlockCipherState.index];
                cArr[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                cArr[3] = (char) data[BlockCipherState.index + 1];
                // The high and low char halves are joined back into 32-bit left and right words.
                // Chars are unsigned, so no sign bits leak into the sum.
                BlockCipherState.left = (cArr[0] << 16) + cArr[1];
                BlockCipherState.right = (cArr[2] << 16) + cArr[3];
                // The key copy is mixed before each block and again after it, so every block sees
                // a different key state and blocks must be processed in order.
                BlockCipherState.mixKey(keyCopy);
                for (int i2 = 0; i2 < 16; i2++) {
                    // Each of the 16 rounds xors left with the next key word, feeds it through
                    // roundFunction into right, then swaps the halves.
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= keyCopy[i2]) ^ BlockCipherState.right;
                    int i3 = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = i3;
                }
                // Undoes the last round's swap before the two final key words, keyCopy[16] and
                // keyCopy[17], are applied, which is why the key array holds 18 entries.
                int i4 = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = i4;
                BlockCipherState.right ^= keyCopy[16];
                BlockCipherState.left ^= keyCopy[17];
                int blockLeft = BlockCipherState.left;
                int blockRight = BlockCipherState.right;
                // Unsigned shifts split the result words back into four chars, which are written
                // at index * 2 because each input int yields two chars.
                cArr[0] = (char) (BlockCipherState.left >>> 16);
                cArr[1] = (char) BlockCipherState.left;
                cArr[2] = (char) (BlockCipherState.right >>> 16);
                cArr[3] = (char) BlockCipherState.right;
                BlockCipherState.mixKey(keyCopy);
                cArr2[BlockCipherState.index << 1] = cArr[0];
                cArr2[(BlockCipherState.index << 1) + 1] = cArr[1];
                cArr2[(BlockCipherState.index << 1) + 2] = cArr[2];
                cArr2[(BlockCipherState.index << 1) + 3] = cArr[3];
                BlockCipherState.index += 2;
            }
            // Only the first length chars form the string, so length must not exceed data.length *
            // 2.
            str = new String(cArr2, 0, length);
        }
        result[0] = str;
    }

    private int superHashCode() {
        // Exposes the superclass hashCode under a private name.
        return super.hashCode();
    }
}
