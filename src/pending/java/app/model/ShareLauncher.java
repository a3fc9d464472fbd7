/*
 * Chooses between opening a local screen and fetching data from the service. A decoded bundle
 * flag, or a stale or untimestamped FolderState from the state holder, leads to a reflectively
 * resolved request whose reply is enqueued under the requestId of the ItemList3 passed into it.
 * When the flag is unset and the state counts as current, an intent with a decoded action is
 * started and no request is made. Strings come from decodeString, which shares DecoderState and
 * its lock with other decoders.
 */
package app.model;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ShareLauncher extends ServiceCallTask {
    /**
     * Static counters; each update takes a sum modulo 128, keeping them within 0 to 127.
     */
    private static int branchCounter = 1;
    /**
     * XOR key that decodeString multiplies by each character's position.
     */
    private static long stringKey = -4760931629450398132L;
    private static int branchSeed = 0;

    public ShareLauncher(IntentContext controller, Bundle data) {
        super(controller, data);
    }

    @Override
    public final void execute(Bundle saveData) {
        try {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int flagLength = -1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            char[] flagKey = {};
            Object[] flagName = new Object[1];
            decodeString(flagLength, flagKey, flagName);
            // A set flag skips the state check and goes straight to the request below.
            if (!saveData.getBoolean(((String) flagName[0]).intern())) {
                int step = branchSeed + 19;
                branchCounter = step % 128;
                boolean refresh;
                // refresh is set true for a stale state or a null updatedAt.
                checkState: {
                    FolderState profileImageData;
                    int next;
                    if ((step % 2 == 0 ? 0 : 1) != 0) {
                        profileImageData = this.context.getStateHolder().state;
                        if (profileImageData.stale) {
                            next = branchSeed + 47;
                            branchCounter = next % 128;
                            int parity = next % 2;
                            refresh = true;
                            break checkState;
                        }
                    } else {
                        profileImageData = this.context.getStateHolder().state;
                        boolean stale = profileImageData.stale;
                        // Always throws NullPointerException.
                        ((ShareLauncher) null).superHashCode();
                        int marker = !stale ? 24 : 54;
                        if (marker == 54) {
                            next = branchSeed + 47;
                            branchCounter = next % 128;
                            int parity = next % 2;
                            refresh = true;
                            break checkState;
                        }
                    }
                    if (profileImageData.updatedAt != null) {
                        int check = branchSeed + 121;
                        branchCounter = check % 128;
                        if ((check % 2 == 0 ? 0 : 1) != 1) {
                            refresh = true;
                        } else {
                            refresh = false;
                        }
                    } else {
                        next = branchSeed + 47;
                        branchCounter = next % 128;
                        int parity = next % 2;
                        refresh = true;
                    }
                }
                // Without a refresh only the decoded action's intent is started, and the method
                // returns before any request.
                if (!refresh) {
                    int actionLength = Process.getThreadPriority(0) + 20 >> 6;
                    char[] actionKey = {};
                    Object[] actionName = new Object[1];
                    decodeString(actionLength, actionKey, actionName);
                    String action = ((String) actionName[0]).intern();
                    Intent intent = new Intent(action);
                    IntentContext.startIntent(this.context, intent);
                    int after = branchCounter + 99;
                    branchSeed = after % 128;
                    if (after % 2 != 0) {
                        // Always throws NullPointerException.
                        ((ShareLauncher) null).superHashCode();
                        return;
                    }
                    return;
                }
            }
            // Reached when the flag is set or refresh is true.
            ServiceManager errorControl = this.context.getServiceManager();
            PassthroughItemAlt passthrough = new PassthroughItemAlt();
            ItemList3 items = new ItemList3();
            AccountKey accountKey = errorControl.client.getAccountKey();
            Object requestFactory;
            try {
                // Resolves a class through WebSettings.write and invokes its no-argument read on
                // the account key, giving the object that performs the request.
                requestFactory = ((Class) WebSettings.write(MotionEvent.axisFromString("") + 5,
                        TextUtils.indexOf("", "", 0, 0) + 693,
                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("read", null)
                        .invoke(accountKey, null);
            } catch (Throwable e) {
                // The cause of a reflective failure is rethrown when present, so callers see the
                // original exception rather than its wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseJsonEntity response;
            try {
                // Arguments for read(String, BaseJsonEntity, BaseJsonEntity, int): an empty
                // string, the passthrough item, the item list and 10000.
                Object[] args = new Object[4];
                args[3] = 10000;
                args[2] = items;
                args[1] = passthrough;
                args[0] = "";
                response = (BaseJsonEntity) ((Class) WebSettings.write(52 - AndroidCharacter.getMirror('0'),
                        712 - TextUtils.indexOf("", '0'),
                        (char) (21961 - ExpandableListView.getPackedPositionChild(0L))))
                        .getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, int.class)
                        .invoke(requestFactory, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Clears the queue, then enqueues the reply under items.requestId; items went into the
            // request as its third argument, so its id is read only after the call.
            errorControl.requestQueue.clear();
            errorControl.requestQueue.enqueue(items.requestId, response);
        } catch (Throwable undeclared) {
            // Checked exceptions from reflection escape through sneakyThrow undeclared.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(int length, char[] encoded, Object[] out) {
        String str;
        // The lock guards the static DecoderState.index and position, which DeepLinkHandler's
        // decoder also uses.
        synchronized (DecoderState.lock) {
            char[] chars = DecoderState.prepare(stringKey, encoded, length);
            DecoderState.index = 4;
            while (DecoderState.index < chars.length) {
                DecoderState.position = DecoderState.index - 4;
                // Each character after the first four is XORed with one of those four (index % 4)
                // and with position * stringKey; the casts keep the low 16 bits.
                chars[DecoderState.index] = (char) (int) (chars[DecoderState.index] ^ chars[DecoderState.index % 4]
                        ^ DecoderState.position * stringKey);
                DecoderState.index++;
            }
            // The four leading characters act only as key material and are left out of the result.
            str = new String(chars, 4, chars.length - 4);
        }
        out[0] = str;
    }

    /**
     * Erasure makes the cast unchecked, so any Throwable is rethrown unchanged; the
     * RuntimeException return type lets callers write throw sneakyThrow(...).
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
