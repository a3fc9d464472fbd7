/*
 * Base activity that listens for local broadcasts while it is resumed and hands them to
 * subclasses. onResume registers a new ActionReceiver for two actions whose names come from
 * decodeString, and onPause unregisters it. On each broadcast the receiver dismisses the progress
 * dialog. An intent whose action differs from a decoded name goes to handleIntent; otherwise its
 * route-result parcelable and its string id go to onRouteResult. publishResult shows that progress
 * dialog and forwards a result to the toolbar listener through deliverResult.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.view.ViewConfiguration;

public abstract class BroadcastActivity2 extends BottomNavActivity {
    // Counters whose parity selects the branches below.
    private static int flowState;
    /**
     * decodeString clones this before each call and reads key[0] through key[17], so it must hold
     * at least 18 entries.
     */
    private static int[] cipherKey = {};
    /**
     * Every update of flowState and flowSeed takes the new value modulo 128, so after the first
     * update each stays in 0..127.
     */
    private static int flowSeed = 1;
    /**
     * Created on each onResume and unregistered in onPause; it is null until the first onResume,
     * which is why onPause checks it.
     */
    private BroadcastReceiver receiver;

    /**
     * Routes each local broadcast to the enclosing activity. Its four key chars feed decodeChars,
     * and its two counters advance the same way as the outer ones.
     */
    final class ActionReceiver extends BroadcastReceiver {
        private static char key2 = '\u6a7b';
        private static int receiverSeed = 1;
        private static char key1 = '\ub546';
        private static int receiverState;
        private static char key0 = '\uf72a';
        private static char key3 = '\u36e3';
        private BroadcastActivity2 activity;

        private ActionReceiver() {
            this.activity = BroadcastActivity2.this;
        }

        /**
         * The byte argument is unused; this overload only delegates to the private constructor.
         */
        ActionReceiver(byte b) {
            this();
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // The parity of receiverState + 5 picks the branch. Both branches dismiss the progress
            // dialog and compare the action with a decoded name; they differ only in the flag
            // passed to dismissProgress and in the length decoded.
            int i = receiverState + 5;
            receiverSeed = i % 128;
            if (i % 2 == 0) {
                DialogHelper.dismissProgress(this.activity, true);
                String action = intent.getAction();
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(1);
                // One quarter-second converts to a small positive number of degrees, so the sign
                // term is 1 and the decoded length is 20.
                int length = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 19;
                char[] cs = {};
                Object[] objArr = new Object[1];
                decodeChars(length, cs, objArr);
                // Only an intent whose action equals the decoded name goes on to the route-result
                // code below; any other action goes to handleIntent.
                if (!((String) objArr[0]).intern().equals(action)) {
                    this.activity.handleIntent(intent);
                    return;
                }
            } else {
                DialogHelper.dismissProgress(this.activity, false);
                String action = intent.getAction();
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // Zero quarter-seconds convert to 0.0 degrees, so the length is 52, the same
                // length onResume uses for the first filter action.
                int length = 52 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                char[] cs = {};
                Object[] objArr = new Object[1];
                decodeChars(length, cs, objArr);
                if (!((String) objArr[0]).intern().equals(action)) {
                    this.activity.handleIntent(intent);
                    return;
                }
            }
            int i1 = receiverSeed + 93;
            receiverState = i1 % 128;
            int i2 = i1 % 2;
            long nanos = SystemClock.elapsedRealtimeNanos();
            // The sign term is 1 once the boot clock has passed zero, which gives a length of 37.
            int resultKeyLength = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 36;
            char[] cs = {};
            Object[] objArr = new Object[1];
            decodeChars(resultKeyLength, cs, objArr);
            // If the extra is missing this is null, and the null is passed on to onRouteResult.
            ParcelableWrapper routeResult = (ParcelableWrapper) intent.getParcelableExtra(((String) objArr[0]).intern());
            // The fading-edge length is a small pixel count, so shifting it right by 16 gives 0
            // and the length is 24.
            int extraKeyLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 24;
            char[] cs1 = {};
            Object[] objArr2 = new Object[1];
            decodeChars(extraKeyLength, cs1, objArr2);
            String actionId = intent.getStringExtra(((String) objArr2[0]).intern());
            this.activity.onRouteResult(routeResult, actionId);
            int i5 = receiverSeed + 51;
            receiverState = i5 % 128;
            if (i5 % 2 != 0) {
                // Deliberately throws NullPointerException.
                ((ActionReceiver) null).superHashCode();
            }
        }

        // Decodes pairs of chars and stores the first `length` chars as a string in out[0].
        private static void decodeChars(int length, char[] data, Object[] out) {
            String s;
            // Every call resets and advances the shared PairCipherState.index, so the lock keeps
            // concurrent decodes from corrupting each other.
            synchronized (PairCipherState.lock) {
                char[] chars = new char[data.length];
                PairCipherState.index = 0;
                char[] pair = new char[2];
                // Each step reads two chars, so data must have an even length or the second read
                // goes past the end.
                while (PairCipherState.index < data.length) {
                    pair[0] = data[PairCipherState.index];
                    pair[1] = data[PairCipherState.index + 1];
                    int sum = 58224;
                    // Each of the 16 rounds updates pair[1] from pair[0], then pair[0] from
                    // pair[1], using the running sum and two key chars. The char compound
                    // assignments wrap modulo 65536.
                    for (int round = 0; round < 16; round++) {
                        pair[1] -= pair[0] + sum ^ (pair[0] << 4) + key2 ^ (pair[0] >>> 5) + key3;
                        pair[0] -= pair[1] + sum ^ (pair[1] << 4) + key0 ^ (pair[1] >>> 5) + key1;
                        sum -= 40503;
                    }
                    chars[PairCipherState.index] = pair[0];
                    chars[PairCipherState.index + 1] = pair[1];
                    PairCipherState.index += 2;
                }
                // length must not exceed data.length, or the String constructor throws
                // StringIndexOutOfBoundsException.
                s = new String(chars, 0, length);
            }
            out[0] = s;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * A null details value selects the one-argument read, and any other value selects the
     * two-argument form.
     */
    static void deliverResult(String details, String result, ToolbarCallbacks listener) {
        int i = flowState + 47;
        flowSeed = i % 128;
        int i1 = i % 2;
        if (details == null) {
            int i2 = flowState + 27;
            flowSeed = i2 % 128;
            int i3 = i2 % 2;
            listener.read(result);
            return;
        }
        listener.read(result, details);
    }

    /**
     * Both paths report back navigation as disabled.
     */
    @Override
    protected boolean isBackEnabled() {
        int i = flowState + 85;
        flowSeed = i % 128;
        int i1 = i % 2;
        int i2 = flowState + 27;
        flowSeed = i2 % 128;
        if (i2 % 2 == 0) {
            // Deliberately throws NullPointerException.
            ((BroadcastActivity2) null).superHashCode();
            return false;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver on each resume is the instance that the following onPause unregisters.
        this.receiver = new ActionReceiver((byte) 0);
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and the first action name is 52 chars
        // long.
        int actionLength = 52 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        int[] is = {};
        Object[] objArr = new Object[1];
        decodeString(actionLength, is, objArr);
        String action = ((String) objArr[0]).intern();
        IntentFilter intentFilter = new IntentFilter(action);
        // The second action's length is the app's targetSdkVersion plus 16, so it changes with
        // that manifest setting.
        int secondLength = getApplicationInfo().targetSdkVersion + 16;
        int[] is1 = {};
        Object[] objArr2 = new Object[1];
        decodeString(secondLength, is1, objArr2);
        intentFilter.addAction(((String) objArr2[0]).intern());
        // The receiver is registered with the LocalBroadcasts helper, so onPause must unregister
        // it through the same helper.
        LocalBroadcasts.getInstance(this).registerReceiver(this.receiver, intentFilter);
        int i3 = flowSeed + 51;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            // Deliberately throws NullPointerException.
            int unused = ((Object[]) null).length;
        }
    }

    @Override
    public void onPause() {
        int i = flowSeed + 105;
        flowState = i % 128;
        int i1 = i % 2;
        // The receiver reference exists only after onResume. Both branches unregister it before
        // super.onPause, and the field is not cleared afterwards.
        if (this.receiver != null) {
            int i2 = flowState + 7;
            flowSeed = i2 % 128;
            if (i2 % 2 != 0) {
                LocalBroadcasts.getInstance(this).unregisterReceiver(this.receiver);
            } else {
                LocalBroadcasts.getInstance(this).unregisterReceiver(this.receiver);
                // Deliberately throws NullPointerException.
                ((BroadcastActivity2) null).superHashCode();
            }
        }
        super.onPause();
        int i3 = flowState + 67;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Shows a progress dialog built from two string resources, then hands result and details to
     * deliverResult through runWithEvent. ActionReceiver.onReceive is where that dialog is
     * dismissed.
     */
    protected final void publishResult(String result, String details) {
        DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
        runWithEvent(listener -> deliverResult(details, result, listener));
        int i = flowState + 53;
        flowSeed = i % 128;
        int i1 = i % 2;
    }

    // Decodes blocks of ints and stores the first `length` chars as a string in out[0].
    private static void decodeString(int length, int[] data, Object[] out) {
        String s;
        // The lock covers the shared index and the left and right halves in BlockCipherState, all
        // of which each call rewrites.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Each int yields two chars, so the output holds data.length * 2 chars, and length
            // must not exceed that.
            char[] chars = new char[data.length << 1];
            int[] key = cipherKey.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < data.length) {
                // Each step takes two ints and splits them into four 16-bit chars, which rejoin
                // exactly into the 32-bit left and right halves.
                block[0] = (char) (data[BlockCipherState.index] >> 16);
                block[1] = (char) data[BlockCipherState.index];
                block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                block[3] = (char) data[BlockCipherState.index + 1];
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                // invertKey runs on the cloned key once before the rounds and once after each
                // block, so the calls stay paired per block.
                BlockCipherState.invertKey(key);
                // Each round XORs left with key[round], mixes it through roundFunction into right,
                // and then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= key[round])
                            ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // This swap undoes the last round's swap before the halves are XORed with key[16]
                // and key[17].
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ key[16];
                BlockCipherState.left ^= key[17];
                int leftCopy = BlockCipherState.left;
                int rightCopy = BlockCipherState.right;
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.invertKey(key);
                // index steps by 2 and output positions are index * 2, so a block at index 2 fills
                // chars 4 through 7.
                chars[BlockCipherState.index << 1] = block[0];
                chars[(BlockCipherState.index << 1) + 1] = block[1];
                chars[(BlockCipherState.index << 1) + 2] = block[2];
                chars[(BlockCipherState.index << 1) + 3] = block[3];
                BlockCipherState.index += 2;
            }
            s = new String(chars, 0, length);
        }
        out[0] = s;
    }

    /**
     * Receives every broadcast whose action does not match the name decoded in onReceive.
     */
    protected abstract void handleIntent(Intent intent);

    /**
     * Called with the parcelable and the string extra of a matching broadcast; either one is null
     * when its extra is absent.
     */
    protected abstract void onRouteResult(ParcelableWrapper<Route> routeResult, String actionId);
}
