/*
 * A fragment that sets up and reports a signing flow for a transaction reversal, built on
 * SigningActivity. newInstance packs an account reference, an optional date and a sequence number
 * into an arguments bundle, and read() unpacks them into fields. The two signing paths hand those
 * same three values to ToolbarCallbacks.save. summary() builds the confirmation rows from
 * transaction fields. The host context must implement Listener, which is held from attach to
 * detach and is told when signing finishes. Each action string is produced at call time by decode
 * and then interned.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;

public class JournalFragment
extends SigningActivity {
    /**
     * read() fills these three fields from the arguments bundle. Both signing paths pass them to
     * toolbarCallbacks.save without changing them.
     */
    private int accountRef;
    private Calendar journalDate;
    private Listener listener;
    private String sequenceNumber;
    // Control-flow counters; some steps deliberately fail on an even or odd value.
    private static int counterA;
    private static int counterB;
    /**
     * keySeed is XORed into every decoded character, but the cast to char keeps only its low 16
     * bits.
     */
    private static long keySeed;

    static {
        // All counter updates below take a sum mod 128, so both counters stay in the range 0 to
        // 127. For example, starting from counterA = 0, newInstance sets counterB to (0 + 87) %
        // 128 = 87.
        keySeed = -4264623642928668548L;
        counterA = 0;
        counterB = 1;
    }

    public interface Listener {
        void onCompleted();
    }

    public static JournalFragment newInstance(int accountRef, Calendar journalDate, String sequenceNumber) {
        try {
            JournalFragment journalFragment = new JournalFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("ACCOUNT_REF_EXTRA", accountRef);
            // The date is optional. When it is null, no JOURNAL_DATE_EXTRA key is written, and
            // read() gets whatever BundleUtils.getCalendar returns for a missing key.
            if (journalDate != null) {
                counterB = (counterA + 87) % 128;
                bundle.putLong("JOURNAL_DATE_EXTRA", journalDate.getTimeInMillis());
                if (counterB % 2 == 0) {
                    ((JournalFragment) null).superHashCode();
                }
            }
            bundle.putString("SEQUENCE_NUMBER_EXTRA", sequenceNumber);
            journalFragment.setScreenArguments(bundle);
            return journalFragment;
        } catch (Exception exception) {
            throw exception;
        }
    }

    @Override
    public void read(Bundle bundle) {
        counterA = (counterB + 103) % 128;
        int parity = counterA % 2;
        // The superclass read must run first, since the fields below are taken from
        // getFragmentArguments().
        super.read(bundle);
        this.accountRef = this.getFragmentArguments().getInt("ACCOUNT_REF_EXTRA");
        this.journalDate = app.model.BundleUtils.getCalendar(this.getFragmentArguments(), "JOURNAL_DATE_EXTRA");
        this.sequenceNumber = this.getFragmentArguments().getString("SEQUENCE_NUMBER_EXTRA");
        if (parity != 0) {
            Object[] none = null;
            int length = none.length;
        }
    }

    @Override
    public void onAttachContext(Context context) {
        try {
            counterA = (counterB + 63) % 128;
            int parity = counterA % 2;
        } catch (Exception exception) {
            throw exception;
        }
        super.onAttachContext(context);
        // The host context must implement Listener, or this cast throws a ClassCastException
        // during attach.
        this.listener = (Listener)context;
        counterB = (counterA + 29) % 128;
        if (counterB % 2 != 0) return;
        Object[] none = null;
        int length = none.length;
    }

    @Override
    public void onDetachContext() {
        counterA = (counterB + 101) % 128;
        int parity = counterA % 2;
        // The listener is cleared here, so onSigningResult must only run while the fragment is
        // attached.
        this.listener = null;
        super.onDetachContext();
        counterB = (counterA + 41) % 128;
        int nextParity = counterB % 2;
    }

    // Decodes an XOR-obfuscated char array into result[0].
    private static void decode(int key, char[] encoded, Object[] result) {
        String decoded;
        // DecoderState.key and DecoderState.index are shared statics, so the lock stops two
        // threads from interleaving their loop indexes.
        synchronized (DecoderState.lock) {
            DecoderState.key = key;
            char[] chars = new char[encoded.length];
            DecoderState.index = 0;
            while (DecoderState.index < encoded.length) {
                // Multiplication binds tighter than XOR. Character i becomes encoded[i] ^ (i *
                // key) ^ keySeed, cut to 16 bits; for i = 0 only the keySeed term remains. The
                // output has the same length as the input.
                chars[DecoderState.index] = (char) (int) (encoded[DecoderState.index]
                        ^ DecoderState.index * DecoderState.key
                        ^ keySeed);
                DecoderState.index++;
            }
            decoded = new String(chars);
        }
        // The result goes back through a one-element array, and the caller reads it from
        // result[0].
        result[0] = decoded;
    }

    @Override
    protected final String signingErrorAction() {
        counterA = (counterB + 111) % 128;
        Object[] result = new Object[1];
        // The parity of counterA picks which arithmetic builds the key, and the key depends on a
        // runtime library call.
        if (counterA % 2 == 0) {
            decode(43003 - TextUtils.indexOf("", ""), new char[0], result);
        } else {
            decode(TextUtils.indexOf("", "") * 43003, new char[0], result);
        }
        // intern() returns the pooled instance, so equal action strings share one object.
        return ((String) result[0]).intern();
    }

    @Override
    protected final String signingAction() {
        counterB = (counterA + 101) % 128;
        Object[] result = new Object[1];
        if (counterB % 2 == 0) {
            decode(57347 << KeyEvent.getMaxKeyCode() % 95, new char[0], result);
        } else {
            decode(57347 - (KeyEvent.getMaxKeyCode() >> 16), new char[0], result);
        }
        return ((String) result[0]).intern();
    }

    @Override
    public final int getTitleResId() {
        counterB = (counterA + 25) % 128;
        int parity = counterB % 2;
        counterB = (counterA + 77) % 128;
        // Both exits return the same title resource id.
        if (counterB % 2 != 0) return 2131888140;
        Object[] none = null;
        int length = none.length;
        return 2131888140;
    }

    @Override
    protected final String resultErrorAction() {
        counterA = (counterB + 1) % 128;
        int parity = counterA % 2;
        Object[] result = new Object[1];
        decode(36382 - TextUtils.lastIndexOf("", '0'), new char[0], result);
        String text = ((String) result[0]).intern();
        counterB = (counterA + 83) % 128;
        int nextParity = counterB % 2;
        return text;
    }

    @Override
    protected final String resultAction() {
        counterA = (counterB + 87) % 128;
        Object[] result = new Object[1];
        if (counterA % 2 != 0) {
            // Addition binds tighter than the shift, so the shift distance is myPid() + 52. Java
            // uses only the low 5 bits of an int shift distance.
            decode(32605 << Process.myPid() + 52, new char[0], result);
        } else {
            decode(30161 + (Process.myPid() >> 22), new char[0], result);
        }
        String text = ((String) result[0]).intern();
        counterB = (counterA + 75) % 128;
        if (counterB % 2 != 0) return text;
        ((JournalFragment) null).superHashCode();
        return text;
    }

    @Override
    public final ActionType getActionType() {
        counterB = (counterA + 71) % 128;
        // This is the single action type this fragment reports to SigningActivity.
        ActionType actionType = ActionType.TRANSACTION_REVERSAL;
        if (counterB % 2 == 0) {
            int trap = 82 / 0;
        }
        counterA = (counterB + 105) % 128;
        int parity = counterA % 2;
        return actionType;
    }

    @Override
    protected final void onSigningResult() {
        counterA = (counterB + 69) % 128;
        int parity = counterA % 2;
        // Signing completion is passed to the host through the listener set in onAttachContext.
        this.listener.onCompleted();
        counterB = (counterA + 31) % 128;
        if (counterB % 2 != 0) return;
        int trap = 48 / 0;
    }

    @Override
    public final Summary summary() {
        String amount = this.fieldValue(TransactionField.AMOUNT);
        // new BigDecimal throws on a null or non-numeric amount. abs() drops the sign, so "-12.50"
        // is shown as 12.50.
        String formattedAmount = DutchTextFormatter.formatAmount(new BigDecimal(amount).abs(), true, true);
        String creditorName = this.fieldValue(TransactionField.CREDITOR_NAME);
        String accountNumber = DutchTextFormatter.formatAccountNumber(this.fieldValue(TransactionField.CREDIT_ACCOUNT_NUMBER));
        Summary summary = new Summary(2131887376);
        String[] amountValues = {formattedAmount};
        String amountLabel = this.getString(2131887659);
        // Each row maps a localized label to its display values. The amount row has one value, and
        // the creditor row has the name and the formatted account number.
        summary.rows.put(amountLabel, Arrays.asList(amountValues));
        String[] creditorValues = {creditorName, accountNumber};
        String creditorLabel = this.getString(2131887687);
        summary.rows.put(creditorLabel, Arrays.asList(creditorValues));
        counterB = (counterA + 39) % 128;
        int parity = counterB % 2;
        return summary;
    }

    @Override
    protected final void startNewSigning(ToolbarCallbacks toolbarCallbacks) {
        counterA = (counterB + 99) % 128;
        int parity = counterA % 2;
        // This path saves the reference, date and sequence number without an account key.
        toolbarCallbacks.save(this.accountRef, this.journalDate, this.sequenceNumber);
        counterB = (counterA + 19) % 128;
        if (counterB % 2 != 0) return;
        int trap = 2 / 0;
    }

    @Override
    protected final void submitNewSigning(ToolbarCallbacks toolbarCallbacks, AccountKey accountKey) {
        counterA = (counterB + 103) % 128;
        int parity = counterA % 2;
        // This path saves the same three values plus the key chosen for submission.
        toolbarCallbacks.save(this.accountRef, this.journalDate, this.sequenceNumber, accountKey);
        counterA = (counterB + 119) % 128;
        if (counterA % 2 == 0) return;
        ((JournalFragment) null).superHashCode();
    }

    @Override
    protected final boolean requiresLogin() {
        counterB = (counterA + 113) % 128;
        int parity = counterB % 2;
        counterB = (counterA + 17) % 128;
        // Every return yields true, so this flow requests login.
        if (counterB % 2 != 0) return true;
        Object[] none = null;
        int length = none.length;
        return true;
    }

    private int superHashCode() {
        // This calls the superclass hashCode, not any override in this class.
        return super.hashCode();
    }
}
