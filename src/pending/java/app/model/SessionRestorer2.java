/*
 * Rebuilds a session from a saved bundle: it reads a FullAuthKeyInfo parcelable, assembles a
 * LinkedRecord from device, platform, bank-type and user-type data, resets local state, and sends
 * the record through a reflectively resolved request. The CompositeRecord passed into that request
 * is read afterwards for the ids and tokens handed, with the reply, to the session manager's
 * queue. The bundle key comes from decodeString, a 16-round Feistel decoder whose working
 * registers are static fields of WebMessagePort, which is why it locks.
 */
package app.model;

import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class SessionRestorer2 extends ServiceCallTask {
    /**
     * Base round keys; decodeString works on a clone, so whatever happens to the copy leaves this
     * array untouched.
     */
    private static int[] cipherKey = {};
    /**
     * Static counters; each update takes a sum modulo 128, keeping them within 0 to 127.
     */
    private static int branchSeed = 0;
    private static int branchCounter = 1;

    public SessionRestorer2(IntentContext controller, Bundle data) {
        super(controller, data);
    }

    @Override
    public final void execute(Bundle saveData) {
        try {
            int keyLength = 23 - TextUtils.getCapsMode("", 0, 0);
            int[] encodedKey = {};
            Object[] keyName = new Object[1];
            decodeString(keyLength, encodedKey, keyName);
            // getParcelable yields null for a missing key, and a value of another type fails this
            // cast with ClassCastException.
            FullAuthKeyInfo sessionData = (FullAuthKeyInfo) saveData.getParcelable(((String) keyName[0]).intern());
            BankType offlinePairingInfo = getBankType();
            ParcelableRecord2 payload = new ParcelableRecord2();
            // payload describes this device: source from the static Shortcut.read(), name and
            // version from an instance bound to the context.
            Shortcut passport = new Shortcut(this.context);
            payload.source = Shortcut.read();
            payload.name = passport.getName();
            payload.version = passport.getVersion();
            payload.mode = LongDef.ImmLeaksCleaner;
            Platform platform = Platform.ANDROID;
            UserType userType = UserType.REGULAR;
            // Local state is torn down before the request: the static call with "sessionData", a
            // DecorResetAction run on the same bundle, then resetState.
            Activity.IconCompatParcelizer(this.context, "sessionData");
            new DecorResetAction(this.context, null).onCreate(saveData);
            this.context.resetState();
            SessionManager sessionManager = this.context.getSessionManager();
            // The record sent bundles the device payload, platform ANDROID, the bank type, the
            // restored auth key info and user type REGULAR.
            LinkedRecord linkedRecord = new LinkedRecord();
            linkedRecord.deviceRecord = payload;
            linkedRecord.platform = platform;
            linkedRecord.pairingInfo = offlinePairingInfo;
            linkedRecord.authKeyInfo = sessionData;
            linkedRecord.userType = userType;
            CompositeRecord sessionResult = new CompositeRecord();
            AccountKey accountKey = sessionManager.client.getAccountKey();
            Object requestFactory;
            try {
                // WebSettings.write gets arguments built from platform calls on zero; the class it
                // returns supplies a no-argument read, invoked on the account key.
                int classIndex = 3 - ExpandableListView.getPackedPositionChild(0L);
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                requestFactory = ((Class) WebSettings.write(classIndex,
                        693 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                        (char) View.MeasureSpec.getSize(0))).getMethod("read", null).invoke(accountKey, null);
            } catch (Throwable e) {
                // The cause of a reflective failure is rethrown when present, so the original
                // exception surfaces instead of the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseJsonEntity response;
            try {
                // Arguments for read(String, BaseJsonEntity, BaseJsonEntity, int): an empty
                // string, the linked record, the result holder and 10000.
                Object[] args = new Object[4];
                args[3] = 10000;
                args[2] = sessionResult;
                args[1] = linkedRecord;
                args[0] = "";
                // The sign tests on elapsed realtime and the zoom timeout each collapse to -1, 0
                // or 1 before being added to the constants.
                int classIndex = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                response = (BaseJsonEntity) ((Class) WebSettings.write(classIndex,
                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 712,
                        (char) (21963 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                        .getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, int.class)
                        .invoke(requestFactory, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Resets the queue, then submits each id and token read from sessionResult with the
            // reply; these reads happen only after the call that received sessionResult.
            sessionManager.requestQueue.reset();
            sessionManager.requestQueue.submitSession(sessionResult.requestId, sessionResult.accountId,
                    sessionResult.profileId, sessionResult.profileToken, sessionResult.sessionToken,
                    sessionResult.authToken, sessionResult.deviceId, sessionResult.expiry, sessionResult.region,
                    response);
            int i = branchSeed + 113;
            branchCounter = i % 128;
            int i2 = i % 2;
        } catch (Throwable undeclared) {
            // Checked exceptions from reflection escape through sneakyThrow undeclared.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(int length, int[] encoded, Object[] out) {
        String str;
        // Holding this lock confines the static registers write, read and
        // RemoteActionCompatParcelizer of WebMessagePort to one decode at a time.
        synchronized (WebMessagePort.ComponentActivity$2) {
            char[] block = new char[4];
            // Each int yields two chars, so the buffer is twice encoded.length; the loop consumes
            // two ints per step, so encoded needs an even length.
            char[] chars = new char[encoded.length << 1];
            int[] roundKeys = (int[]) cipherKey.clone();
            WebMessagePort.write = 0;
            while (WebMessagePort.write < encoded.length) {
                // Splits two ints into four 16-bit halves and rejoins them into a left and a right
                // 32-bit word.
                block[0] = (char) (encoded[WebMessagePort.write] >> 16);
                block[1] = (char) encoded[WebMessagePort.write];
                block[2] = (char) (encoded[WebMessagePort.write + 1] >> 16);
                block[3] = (char) encoded[WebMessagePort.write + 1];
                WebMessagePort.RemoteActionCompatParcelizer = (block[0] << 16) + block[1];
                WebMessagePort.read = (block[2] << 16) + block[3];
                // The round-key copy is passed to this call before and after each block.
                WebMessagePort.IconCompatParcelizer(roundKeys);
                // Sixteen rounds: the left word is XORed with the round key, mixed by
                // WebMessagePort.read, folded into the right word, and then the words swap.
                for (int round = 0; round < 16; round++) {
                    WebMessagePort.read = WebMessagePort.read(WebMessagePort.RemoteActionCompatParcelizer ^= roundKeys[round])
                            ^ WebMessagePort.read;
                    int swap = WebMessagePort.RemoteActionCompatParcelizer;
                    WebMessagePort.RemoteActionCompatParcelizer = WebMessagePort.read;
                    WebMessagePort.read = swap;
                }
                // Undoes the last round's swap, then XORs the words with round keys 16 and 17.
                int swap = WebMessagePort.RemoteActionCompatParcelizer;
                WebMessagePort.RemoteActionCompatParcelizer = WebMessagePort.read;
                WebMessagePort.read = swap;
                WebMessagePort.read = swap ^ roundKeys[16];
                WebMessagePort.RemoteActionCompatParcelizer ^= roundKeys[17];
                int left = WebMessagePort.RemoteActionCompatParcelizer;
                int right = WebMessagePort.read;
                // Writes the words back as four chars at twice the int index; write advances by
                // two, matching the two ints consumed.
                block[0] = (char) (WebMessagePort.RemoteActionCompatParcelizer >>> 16);
                block[1] = (char) WebMessagePort.RemoteActionCompatParcelizer;
                block[2] = (char) (WebMessagePort.read >>> 16);
                block[3] = (char) WebMessagePort.read;
                WebMessagePort.IconCompatParcelizer(roundKeys);
                chars[WebMessagePort.write << 1] = block[0];
                chars[(WebMessagePort.write << 1) + 1] = block[1];
                chars[(WebMessagePort.write << 1) + 2] = block[2];
                chars[(WebMessagePort.write << 1) + 3] = block[3];
                WebMessagePort.write += 2;
            }
            // Only the first length chars form the string; a length above twice encoded.length
            // makes the String constructor throw.
            str = new String(chars, 0, length);
        }
        out[0] = str;
    }

    @Override
    public final boolean isValid(Bundle saveData) {
        // When the second sum is even, validation returns false at once.
        int i = branchCounter + 43;
        branchSeed = i % 128;
        int i2 = i % 2;
        int i3 = branchCounter + 77;
        branchSeed = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : 0) != 1) {
            return false;
        }
        // Always throws NullPointerException.
        ((SessionRestorer2) null).superHashCode();
        return false;
    }

    /**
     * Erasure lets any Throwable, checked or not, be rethrown unchanged; callers throw the
     * never-returned RuntimeException to end the method for the compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the superclass hashCode, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
