/*
 * Reads a bundle flag. When the flag is false and the session is not active, it starts an activity
 * for an intent whose action comes from decodeStr and returns without any service call. In every
 * other case it gets a service from the event gateway's client by reflection, calls the service's
 * four-argument read with two new records, and after prepare sends the second record's payload
 * with the returned entity through sendGenericResult.
 */
package app.model;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class IntentLauncher6 extends ServiceCallTask {
    private static int counter = 1;
    private static int index;
    /**
     * Used twice in decodeStr: passed to unpack, and multiplied by the step in each XOR.
     */
    private static long seed = -5591143233990333323L;

    public IntentLauncher6(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public final void execute(Bundle bundle) {
        try {
            // For a maximum drawing cache size under 16 MiB the shift by 24 gives 0, so decodeStr
            // gets shift 1.
            int flagShift = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
            char[] flagKey = {};
            Object[] decodedFlag = new Object[1];
            decodeStr(1 - flagShift, flagKey, decodedFlag);
            // A missing key reads as false, which sends the call into the session check.
            if (!bundle.getBoolean(((String) decodedFlag[0]).intern())) {
                index = (counter + 23) % 128;
                // An active session falls through to the service path, the same as when the flag
                // is true.
                if (!this.context.getSession().isActive()) {
                    int actionShift = -(byte) KeyEvent.getModifierMetaStateMask();
                    char[] actionKey = {};
                    Object[] decodedAction = new Object[1];
                    decodeStr(actionShift, actionKey, decodedAction);
                    String action = ((String) decodedAction[0]).intern();
                    Intent intent = new Intent(action);
                    // Starts the activity through the context; this branch then returns without
                    // calling read or sending anything.
                    IntentContext.startActivity(this.context, intent);
                    int next = index + 103;
                    counter = next % 128;
                    if (next % 2 == 0) {
                        // Deliberately fails with a NullPointerException.
                        ((IntentLauncher6) null).superHashCode();
                        return;
                    }
                    return;
                }
            }
            EventGateway eventSender = this.context.getEventSender();
            PlainRecordC plainRecordC = new PlainRecordC();
            // Left empty for read to fill; only its payload is used after the call.
            ResultRecord plainRecordD = new ResultRecord();
            ServiceClient client = eventSender.services.getClient();
            Object service;
            try {
                long elapsedCpuTime = Process.getElapsedCpuTime();
                // A positive elapsed CPU time makes the first argument 5 - 1 = 4. The no-argument
                // read invoked on the client returns the service used next.
                service = ((Class) ClassResolver.resolve(5 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        693 - KeyEvent.keyCodeFromString(""),
                        (char) (ViewConfiguration.getTapTimeout() >> 16))).getMethod("read", null)
                        .invoke(client, null);
            } catch (Throwable e) {
                // Unwraps the reflective wrapper so that the exception read threw is the one that
                // propagates.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseJsonEntity baseJsonEntity;
            try {
                Object[] args = new Object[4];
                args[3] = 10000;
                args[2] = plainRecordD;
                args[1] = plainRecordC;
                args[0] = "";
                // TextUtils.indexOf on an empty string returns -1, so the first argument is 3 + 1
                // = 4. For a key-repeat timeout under 65536 ms and a meta state of 0, resolve gets
                // 4, 713 and char 21962.
                baseJsonEntity = (BaseJsonEntity) ((Class) ClassResolver.resolve(3 - TextUtils.indexOf("", '0', 0),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 713,
                        (char) (KeyEvent.normalizeMetaState(0) + 21962)))
                        .getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, int.class)
                        .invoke(service, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The channel is prepared first, then sendGenericResult gets the payload that read
            // filled in.
            eventSender.channel.prepare();
            eventSender.channel.sendGenericResult(plainRecordD.payload, baseJsonEntity);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string with the seed into out[0].
    private static void decodeStr(int shift, char[] chars, Object[] out) {
        // unpack builds an array whose first four chars act as a key. From index 4 on, each char
        // is XORed with key char p % 4 and with (p - 4) * seed, and the result is cut to its low
        // 16 bits. For example, index 6 uses key char 2 and 2 * seed. The loop starts at 4, so the
        // key chars are never changed, and the string returned is everything after them.
        String str;
        // position and step are shared statics in XorDecoderState, so this lock keeps concurrent
        // decodes from moving each other's position.
        synchronized (XorDecoderState.lock) {
            char[] decoded = XorDecoderState.unpack(seed, chars, shift);
            XorDecoderState.position = 4;
            while (XorDecoderState.position < decoded.length) {
                XorDecoderState.step = XorDecoderState.position - 4;
                decoded[XorDecoderState.position] = (char) (int) (decoded[XorDecoderState.position] ^ decoded[XorDecoderState.position % 4] ^ XorDecoderState.step * seed);
                XorDecoderState.position++;
            }
            str = new String(decoded, 4, decoded.length - 4);
        }
        out[0] = str;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
