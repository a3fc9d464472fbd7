/*
 * A base fragment for menu screens that keeps its host activity, listens for local broadcasts
 * while active, and sets a header item's text from the account state.
 * RemoteActionCompatParcelizer(Context) casts the context to Host. setDropDownBackgroundResource
 * then registers an AccountReceiver for two action names built by decode, and
 * setSupportBackgroundTintMode unregisters it, so these two calls must come in pairs. When the
 * receiver sees its own decoded action, it binds an AccountCallback to the application, which
 * either notifies the host or shows a confirmation dialog. Subclasses supply the text resources
 * and the checkable test.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

public abstract class BaseMenuFragment extends BaseAccountFragment {
    /**
     * Set in RemoteActionCompatParcelizer(Context) and cleared in Keep, and AccountCallback calls
     * through it, so it is only usable between those two calls.
     */
    Host activity;
    /**
     * Holds the instance registered in setDropDownBackgroundResource so that the same object can
     * be unregistered in setSupportBackgroundTintMode.
     */
    private AccountReceiver receiver;
    /**
     * These flags choose which input array decode reads: bytes first, then chars, otherwise ints.
     * Both start true and nothing here changes them, so the byte branch is the one taken.
     */
    private static boolean flagChars = true;
    private static boolean flagBytes = true;
    /**
     * Subtracted from every table entry that decode looks up.
     */
    private static int cipherOffset = 210;
    /**
     * decode indexes this table with each input value adjusted by deltaT, so each adjusted value
     * must fall in 0..14 or an ArrayIndexOutOfBoundsException is thrown.
     */
    private static char[] cipherTable = new char[]{'\u0113', '\u0115', '\u0126', '\u011b', '\u0121', '\u0120',
            '\u0131', '\u0125', '\u0117', '\u0124', '\u0128', '\u0127', '\u0116', '\u0118', '\u011e'};

    // Decodes an obfuscated string from its byte, char or int form into outArray[0].
    private static void decode(
            int deltaT,
            char[] caArray,
            byte[] byteArray,
            int[] iArray,
            Object[] outArray
    ) {
        // The loop counters live in the static DecodeState fields shared by all callers, so every
        // branch runs under that lock. Each branch walks its input from last to first, so the
        // output is reversed: with length 3, out[0] comes from input[2] and out[2] from input[0].
        // Each output char is table[adjusted value] minus offset. Byte input adds deltaT to get
        // the index, while char and int input subtract it.
        Object lock = DecodeState.lock;
        String decoded;
        synchronized (lock) {
            char[] table = cipherTable;
            int offset = cipherOffset;
            if (flagBytes) {
                char[] out = new char[(DecodeState.length = byteArray.length)];
                DecodeState.index = 0;

                while (DecodeState.index < DecodeState.length) {
                    out[DecodeState.index] = (char) (
                            table[byteArray[DecodeState.length - 1 - DecodeState.index] + deltaT] - offset
                    );
                    DecodeState.index++;
                }

                decoded = new String(out);
            } else if (flagChars) {
                char[] out = new char[(DecodeState.length = caArray.length)];
                DecodeState.index = 0;

                while (DecodeState.index < DecodeState.length) {
                    out[DecodeState.index] = (char) (
                            table[caArray[DecodeState.length - 1 - DecodeState.index] - deltaT] - offset
                    );
                    DecodeState.index++;
                }

                decoded = new String(out);
            } else {
                char[] out = new char[(DecodeState.length = iArray.length)];
                DecodeState.index = 0;

                while (DecodeState.index < DecodeState.length) {
                    out[DecodeState.index] = (char) (
                            table[iArray[DecodeState.length - 1 - DecodeState.index] - deltaT] - offset
                    );
                    DecodeState.index++;
                }

                decoded = new String(out);
            }
        }

        // The result is handed back in outArray[0] rather than returned, and callers cast it to
        // String.
        outArray[0] = decoded;
    }

    @Override
    public void RemoteActionCompatParcelizer(Context context) {
        super.RemoteActionCompatParcelizer(context);
        // The context must implement Host, or this cast throws ClassCastException.
        this.activity = (Host) context;
    }

    @Override
    public void setDropDownBackgroundResource() {
        super.setDropDownBackgroundResource();
        byte[] byteArray = new byte[]{-115, -119, -115, -119, -119, -126, -126, -116, -120, -121, -120, -125, -122, -116, -123, -126, -126, -127, -121, -120, -119, -126, -124, -117, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127};
        Object[] outArray = new Object[1];
        // lastIndexOf on an empty string finds nothing and returns -1, so deltaT comes to 127.
        // Adding 127 turns the negative bytes into table indices.
        decode(126 - TextUtils.lastIndexOf("", '0', 0, 0), null, byteArray, null, outArray);
        IntentFilter filter = new IntentFilter(((String) outArray[0]).intern());
        byte[] byteArray1 = new byte[]{-115, -119, -113, -124, -127, -114, -121, -120, -125, -122, -116, -123, -126, -126, -127, -121, -120, -119, -126, -124, -117, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127};
        Object[] outArray1 = new Object[1];
        // Linux thread ids stay below 2^22, so the shift yields 0 and deltaT is again 127.
        decode(127 - (Process.myTid() >> 22), null, byteArray1, null, outArray1);
        filter.addAction(((String) outArray1[0]).intern());
        this.receiver = new AccountReceiver();
        // The receiver is registered against the fragment's activity and must be released by
        // setSupportBackgroundTintMode.
        LocalBroadcasts.getInstance(this.setCheckable()).registerReceiver(this.receiver, filter);
    }

    @Override
    public final void bindHeader(ToolbarCallbacks accountData, InstructionDialogView menuItem) {
        // Nothing is written when no activity is returned.
        if (this.setCheckable() != null) {
            AccountData data = accountData.getAccountData();
            int menuTextRes;
            // A selected account gets the neutral text and any other account gets the negative
            // text. A locked account then gets a space and a further string appended.
            if (this.isSelected(data)) {
                menuTextRes = this.getNeutralTextRes();
            } else {
                menuTextRes = this.getNegativeTextRes();
            }

            String displayText = this.RemoteActionCompatParcelizer(menuTextRes);
            if (this.isLocked(data)) {
                displayText = displayText + " " + this.RemoteActionCompatParcelizer(2131887715);
            }

            menuItem.setText(displayText);
        }
    }

    @Override
    public void setSupportBackgroundTintMode() {
        super.setSupportBackgroundTintMode();
        // Unregisters the same receiver object that registration stored.
        LocalBroadcasts.getInstance(this.setCheckable()).unregisterReceiver(this.receiver);
    }

    @Override
    public void Keep() {
        // The host reference is dropped before the superclass tears down.
        this.activity = null;
        super.Keep();
    }

    @Override
    public final int getIconRes() {
        return -1;
    }

    @Override
    public final int getLayoutRes() {
        return 2131558510;
    }

    @Override
    public final ActivityCallbacks.Callback getActivityCallback() {
        return null;
    }

    @Override
    public final boolean isSearchEnabled() {
        return false;
    }

    protected abstract int getDefaultTextRes();

    protected abstract int getDisabledTextRes();

    protected abstract int getNegativeTextRes();

    protected abstract int getNeutralTextRes();

    protected abstract int getPositiveTextRes();

    protected abstract boolean isCheckable(AccountData accountData);

    /**
     * The attached context must implement this. AccountCallback calls onAccountCheckable when the
     * account passes isCheckable.
     */
    public interface Host {
        void onToggle(boolean enabled);

        void onAccountCheckable();
    }

    // Loads the account when the decoded action arrives; any other intent is handed to the fragment.
    final class AccountReceiver extends BroadcastReceiver {
        /**
         * These four fixed keys are mixed into every round of decodeAction.
         */
        private static char keyA = '\u3fa1';
        private static char keyB = '\u4a25';
        private static char keyC = '\ud521';
        private static char keyD = '\ue633';

        // Decodes an obfuscated string stored as pairs of chars into bucket[0].
        private static void decodeAction(int k, char[] data, Object[] bucket) {
            String decodedText;
            // Decodes the input two chars at a time. Each pair goes through 16 rounds in which
            // each half is reduced by a mix of the other half, and a running key starts at 58224
            // and drops by 40503 per round. Char compound assignment narrows the result, so the
            // arithmetic wraps modulo 65536. The data length must be even, or index + 1 runs past
            // the end.
            synchronized (DecoderState.lock) {
                char[] output = new char[data.length];
                DecoderState.index = 0;
                char[] decodeBytes = new char[2];

                while (DecoderState.index < data.length) {
                    decodeBytes[0] = data[DecoderState.index];
                    decodeBytes[1] = data[DecoderState.index + 1];
                    int decodeKey = 58224;

                    for (int i2 = 0; i2 < 16; ++i2) {
                        // Because + binds tighter than ^, each term is (b0 + key) ^ ((b0 << 4) +
                        // keyA) ^ ((b0 >>> 5) + keyB).
                        decodeBytes[1] -= decodeBytes[0] + decodeKey ^ (decodeBytes[0] << 4) + keyA ^ (decodeBytes[0] >>> 5) + keyB;
                        decodeBytes[0] -= decodeBytes[1] + decodeKey ^ (decodeBytes[1] << 4) + keyC ^ (decodeBytes[1] >>> 5) + keyD;
                        decodeKey -= 40503;
                    }

                    output[DecoderState.index] = decodeBytes[0];
                    output[DecoderState.index + 1] = decodeBytes[1];
                    DecoderState.index += 2;
                }

                // Only the first k chars are kept, so k must not exceed data.length.
                decodedText = new String(output, 0, k);
            }

            bucket[0] = decodedText;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            String actionName = intent.getAction();
            // The pid shift yields 0, as with thread ids, so length is 34, matching the 34 encoded
            // chars.
            int length = (Process.myPid() >> 22) + 34;
            char[] encoded = new char[]{'\ub08b', '\u3ba1', '\u94fa', '\u7c58', '\u4d40', '\u8b5e', '\u7b55', '\u74e6', '\u0592',
                    '\u976b', '\u2e4a', '\u479d', '\u9493', '\u66e1', '\uf9fe', '\u834d', '\ub08b', '\u3ba1',
                    '\u5492', '\u932e', '\u2d38', '\ue954', '\u3c64', '\ubad4', '\u7b55', '\u74e6', '\u19a9',
                    '\ucdd4', '\u9493', '\u66e1', '\u4879', '\u5a63', '\u4879', '\u5a63'};
            Object[] decodeBuffer = new Object[1];
            decodeAction(length, encoded, decodeBuffer);
            // Any action other than the decoded one goes to handleIntent and nothing more happens.
            // A match binds a fresh AccountCallback to the application.
            if (!((String) decodeBuffer[0]).intern().equals(actionName)) {
                BaseMenuFragment.this.handleIntent(intent);
                return;
            }

            ((MarketingApplication) BaseMenuFragment.this.setCheckable().getApplication()).bind(BaseMenuFragment.this.new AccountCallback());
        }
    }

    /**
     * Runs once the application delivers the account. A checkable account only notifies the host.
     * Otherwise a non-cancelable-flagged dialog is built from the disabled text plus either the
     * positive text (when locked) or the default text, with a button whose listener carries the
     * locked flag.
     */
    final class AccountCallback implements MarketingApplication.ActionListener {
        @Override
        public final void onAction(ToolbarCallbacks accountData) {
            AccountData data = accountData.getAccountData();
            if (BaseMenuFragment.this.isCheckable(data)) {
                BaseMenuFragment.this.activity.onAccountCheckable();
            } else {
                boolean locked = BaseMenuFragment.this.isLocked(data);
                int positiveTextRes = BaseMenuFragment.this.getDisabledTextRes();
                int negativeTextRes = locked ? BaseMenuFragment.this.getPositiveTextRes() : BaseMenuFragment.this.getDefaultTextRes();
                FragmentActivity hostActivity = BaseMenuFragment.this.setCheckable();
                DialogConfirmListener2 listener = new DialogConfirmListener2(BaseMenuFragment.this, locked);
                DialogHelper.DialogBuilder dialogApp = DialogHelper.create(hostActivity, positiveTextRes, negativeTextRes, false);
                // A DialogBuilder carries either a platform builder or a compat one, and the
                // button is set on whichever one exists.
                if (dialogApp.builder != null) {
                    dialogApp.builder.setPositiveButton(2131887726, listener);
                } else {
                    dialogApp.compatBuilder.RemoteActionCompatParcelizer(2131887726, listener);
                }

                DialogHelper.show(hostActivity, dialogApp);
            }
        }
    }
}
