/*
 * Screen for a single PSD2 account, shown as a fragment built from the account number in the
 * launching intent. It answers the fragment's callbacks: renewing opens an action dialog with the
 * renewal URL, and removing asks for confirmation, whose listener calls back into deleteAccount.
 * deleteAccount shows a progress dialog and submits a bundle to the session. The receiver
 * inherited from BroadcastActivity dismisses that progress when one of its registered actions
 * arrives.
 */
package app.model;

import android.content.DialogInterface;
import android.os.Bundle;

public class Psd2AccountActivity extends BroadcastActivity implements Psd2AccountFragment.Psd2Callback {
    private static int flowState;
    private static int cipherIntKey;
    private static char cipherCharKey;
    /**
     * XORed into every decoded character together with cipherIntKey and cipherCharKey.
     */
    private static long cipherLongKey = 6891769286050832433L;
    private static int flowSeed = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = flowSeed + 21;
        flowState = i % 128;
        int i2 = i % 2;
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            int i3 = flowSeed + 43;
            flowState = i3 % 128;
            if (i3 % 2 == 0) {
                showFragment(Psd2AccountFragment.newInstance(getIntent().getStringExtra("EXTRA_PSD2_ACCOUNT_NUMBER")));
            } else {
                showFragment(Psd2AccountFragment.newInstance(getIntent().getStringExtra("EXTRA_PSD2_ACCOUNT_NUMBER")));
                int length = ((Object[]) null).length;
            }
        }
        int i4 = flowState + 11;
        flowSeed = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public final void authorize(String accountName, String renewUrl) {
        int i = flowSeed + 95;
        flowState = i % 128;
        int i2 = i % 2;
        // The message is formatted with the account name, and the renewal URL is passed as the
        // dialog's action.
        showActionDialog(renewUrl, "Verlengen", getString(2131886668, accountName));
        int i3 = flowSeed + 57;
        flowState = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void removeAccount(String accountNumber) {
        // ConfirmClickListener3 is the confirming listener and runs deleteAccount with this
        // account number; no listener is passed for the other button.
        DialogHelper.showConfirmDialog(this, 2131886671, 2131886670, new ConfirmClickListener3(this, accountNumber), (DialogInterface.OnClickListener) null, true);
        int i = flowSeed + 21;
        flowState = i % 128;
        int i2 = i % 2;
    }

    public final void deleteAccount(String accountNumber) {
        // This progress dialog stays up until the receiver set up in BroadcastActivity gets a
        // broadcast and dismisses it.
        DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
        Bundle bundle = new Bundle();
        char[] carrySeed = {};
        char[] data = {};
        char key = (char) (getResources().getString(2131886624).substring(2, 31).length() + 3060);
        char[] stateSeed = {};
        int offset = 870393047 + getResources().getString(2131886176).substring(2, 18).length();
        Object[] result = new Object[1];
        decode(carrySeed, data, key, stateSeed, offset, result);
        bundle.putString(((String) result[0]).intern(), accountNumber);
        getSession().submit(bundle);
        int i = flowState + 3;
        flowSeed = i % 128;
        int i2 = i % 2;
    }

    // Decodes an obfuscated string into result[0].
    private static void decode(char[] carrySeed, char[] data, char key, char[] stateSeed, int offset, Object[] result) {
        String decoded;
        // The cipher's working fields are shared statics, so the whole decode holds their lock;
        // result[0] is written only after leaving the block.
        synchronized (StreamCipherState.lock) {
            // Both seed arrays are cloned, so the static inputs are not changed by a run.
            char[] state = (char[]) stateSeed.clone();
            char[] carry = (char[]) carrySeed.clone();
            state[0] = (char) (key ^ state[0]);
            carry[2] += (char) offset;
            int length = data.length;
            char[] output = new char[length];
            StreamCipherState.index = 0;
            while (StreamCipherState.index < length) {
                int i1 = (StreamCipherState.index + 2) % 4;
                int i2 = (StreamCipherState.index + 3) % 4;
                // The value is state[index % 4] times 32718 plus carry[(index + 2) % 4], modulo
                // 65535. The carry and state at slot (index + 3) % 4 are then replaced, so the
                // four slots rotate.
                StreamCipherState.value = (char) ((state[StreamCipherState.index % 4] * 32718 + carry[i1]) % 65535);
                carry[i2] = (char) ((state[i2] * 32718 + carry[i1]) / 65535);
                state[i2] = StreamCipherState.value;
                int i3 = StreamCipherState.index;
                char c = data[StreamCipherState.index];
                // Each output character is the new state word XORed with the input character and
                // the three static keys, with the long key cut to a char.
                output[i3] = (char) (int) (state[i2] ^ c ^ cipherLongKey ^ cipherIntKey ^ cipherCharKey);
                StreamCipherState.index++;
            }
            decoded = new String(output);
        }
        result[0] = decoded;
    }

    @Override
    public final boolean shouldHandle(int option) {
        boolean enabled;
        // Option 2 is not handled here; every other option is.
        if (2 == option) {
            enabled = false;
        } else {
            int i = flowState + 69;
            flowSeed = i % 128;
            int i2 = i % 2;
            enabled = true;
        }
        int i3 = flowSeed + 75;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
            return enabled;
        }
        return enabled;
    }
}
