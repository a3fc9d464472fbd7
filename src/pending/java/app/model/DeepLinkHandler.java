/*
 * Handles a saved bundle by reading a flag and a uid string, parsing the uid into a FolderState,
 * and deciding whether that state needs a server round trip. When the parsed state is absent,
 * stale or lacks updatedAt, the uid is stored and sent as note text through reflectively resolved
 * methods, and the reply is dispatched to the service manager's request queue. Otherwise an intent
 * built from a decoded action string is started. The bundle keys and the action come from
 * decodeString, which shares static working fields in DecoderState with other decoders.
 */
package app.model;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.Date;

public final class DeepLinkHandler extends ServiceCallTask {
    /**
     * XOR key that decodeString multiplies by each character's position.
     */
    private static long stringKey = 1401539820400757043L;
    /**
     * Static counters shared by all instances; every update takes a sum modulo 128, so they stay
     * within 0 to 127.
     */
    private static int branchCounter = 1;
    private static int branchSeed = 0;

    public DeepLinkHandler(IntentContext controller, Bundle data) {
        super(controller, data);
    }

    @Override
    public final void execute(Bundle saveData) {
        try {
            int flagLength = KeyEvent.getDeadChar(0, 0) + 1;
            char[] flagKey = {};
            Object[] flagName = new Object[1];
            // Bundle keys are not literals: decodeString writes the resulting string into the
            // one-element array.
            decodeString(flagLength, flagKey, flagName);
            boolean justRegistered = saveData.getBoolean(((String) flagName[0]).intern());
            int uidLength = Color.red(0) + 1;
            char[] uidKey = {};
            Object[] uidName = new Object[1];
            decodeString(uidLength, uidKey, uidName);
            String uid = saveData.getString(((String) uidName[0]).intern());
            FolderStateParser parser = this.context.getStateConfig().parser;
            FolderState url;
            // Only a non-null uid whose class fits the parser's value type is parsed; anything
            // else leaves url null, which later forces the request path.
            if (uid != null && parser.valueType.isAssignableFrom(uid.getClass())) {
                int step = branchSeed + 121;
                branchCounter = step % 128;
                int parity = step % 2;
                url = parser.read(uid);
            } else {
                url = null;
            }
            // The character comparison holds exactly when justRegistered is set, so a fresh
            // registration marks a parsed state stale and forces the request path.
            if ((justRegistered ? '>' : '/') != '/' && url != null) {
                url.stale = true;
            }
            boolean missing;
            // missing ends up true when url is null, stale or has no updatedAt, and false only for
            // a present, fresh, timestamped state.
            checkState: {
                if (url != null && !url.stale) {
                    int step = branchCounter + 27;
                    branchSeed = step % 128;
                    if ((step % 2 != 0 ? 40 : 80) != 80) {
                        Date updatedAt = url.updatedAt;
                        // Always throws ArithmeticException.
                        int unreachable = 49 / 0;
                        if (updatedAt == null) {
                            missing = true;
                            break checkState;
                        }
                    } else if (url.updatedAt == null) {
                        missing = true;
                        break checkState;
                    }
                    int next = branchCounter + 13;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    missing = false;
                } else {
                    missing = true;
                }
            }
            if (missing) {
                // The uid is written to the store before the request, so the store holds it even
                // if the call below throws.
                this.context.getUidStore().write(uid);
                ServiceManager errorControl = this.context.getServiceManager();
                ParcelableNoteText note = new ParcelableNoteText();
                note.text = uid;
                PerformanceProfiler profiler = new PerformanceProfiler();
                AccountKey accountKey = errorControl.client.getAccountKey();
                Object requestFactory;
                try {
                    // Looks up a no-argument method named read on the class WebSettings.write
                    // returns and invokes it on the account key, yielding the object used for the
                    // next call.
                    requestFactory = ((Class) WebSettings.write(View.combineMeasuredStates(0, 0) + 4,
                            693 - TextUtils.indexOf("", ""),
                            (char) (-1 - ExpandableListView.getPackedPositionChild(0L))))
                            .getMethod("read", null).invoke(accountKey, null);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause when present lets callers
                    // see the original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                BaseJsonEntity response;
                try {
                    // Arguments for the four-parameter read(String, BaseJsonEntity,
                    // BaseJsonEntity, int): an empty string, the note, the profiler and 10000.
                    Object[] args = new Object[4];
                    args[3] = 10000;
                    args[2] = profiler;
                    args[1] = note;
                    args[0] = "";
                    response = (BaseJsonEntity) ((Class) WebSettings.write((Process.myTid() >> 22) + 4,
                            713 - KeyEvent.normalizeMetaState(0),
                            (char) (21962 - ExpandableListView.getPackedPositionType(0L))))
                            .getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, int.class)
                            .invoke(requestFactory, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Clears the queue, then hands over the reply with profiler.requestId; the
                // profiler was passed into the request, and its id is read only after that call
                // returns.
                errorControl.requestQueue.clear();
                errorControl.requestQueue.dispatch(profiler.requestId, response);
                return;
            }
            // Reached only for a present, fresh, timestamped state: no request is made and an
            // intent with a decoded action is started instead.
            long uptimeMillis = SystemClock.uptimeMillis();
            int actionLength = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
            char[] actionKey = {};
            Object[] actionName = new Object[1];
            decodeString(actionLength, actionKey, actionName);
            String action = ((String) actionName[0]).intern();
            Intent intent = new Intent(action);
            IntentContext.startIntent(this.context, intent);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(int length, char[] encoded, Object[] out) {
        String str;
        // The lock guards DecoderState.index and position, static fields that ShareLauncher's
        // decoder also uses, so two decodes cannot interleave.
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
            // The four leading characters serve only as key material and are left out of the
            // result.
            str = new String(chars, 4, chars.length - 4);
        }
        out[0] = str;
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is rethrown
     * unchanged; the RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
