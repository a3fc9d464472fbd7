/*
 * Reads one string from the incoming bundle, makes it the current item selection, and sends it to
 * a remote service as a save request. The bundle key comes from decode. The service call takes two
 * reflective steps: a no-argument "read" on the transport's client yields a dispatcher, then a
 * four-argument "read" on that dispatcher returns a Payload. That payload goes to the repository
 * callbacks after they are reset, and any failure leaves through sneakyThrow.
 */
package app.model;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ItemSaver extends ServiceCallTask {
    private static int counterState = 1;
    /**
     * Every character in decode is XORed with this long, and only its low 16 bits survive the cast
     * to char.
     */
    private static long xorKey = 2455309207619731000L;
    private static int counterSeed;

    public ItemSaver(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override // app.model.ServiceCallTask
    public final void execute(Bundle bundle) {
        try {
            // lastIndexOf finds no '0' in an empty sequence and returns -1, so the seed is 29287.
            int keySeed = 29286 - TextUtils.lastIndexOf("", '0', 0);
            char[] encodedKey = {};
            Object[] itemKey = new Object[1];
            decode(keySeed, encodedKey, itemKey);
            // The key is interned before lookup; if it is missing, getString returns null, and
            // that null still reaches select and the request.
            String string = bundle.getString(((String) itemKey[0]).intern());
            // The selection changes before the service call, so it stays changed even if the call
            // later throws.
            this.context.getItemSelection().select(string);
            ItemRepository repository = this.context.getItemRepository();
            SingleRecord request = new SingleRecord();
            request.value = string;
            SaveModel response = new SaveModel();
            ServiceClient client = repository.transport.getServiceClient();
            Object dispatcher;
            try {
                dispatcher = ((Class) ClassResolver.resolve(Color.blue(0) + 4,
                        693 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (char) Gravity.getAbsoluteGravity(0, 0))).getMethod("read", null).invoke(client, null);
            } catch (Throwable e) {
                // Reflection wraps an exception thrown inside "read" in an
                // InvocationTargetException, so rethrowing its cause exposes the original;
                // failures with no cause are rethrown as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Payload result;
            try {
                Object[] args = new Object[4];
                args[3] = 10000;
                args[2] = response;
                args[1] = request;
                args[0] = "";
                float complexToFloat = TypedValue.complexToFloat(0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // complexToFloat(0) is 0.0, so its sign adds 0 and the first argument is 4; each
                // platform term here shifts a constant by at most one.
                result = (Payload) ((Class) ClassResolver.resolve((complexToFloat > 0.0F ? 1
                        : complexToFloat == 0.0F ? 0 : -1) + 4,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 713,
                        (char) (21963 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1))))
                        .getMethod("read", String.class, Payload.class, Payload.class, int.class).invoke(dispatcher, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            repository.callbacks.reset();
            repository.callbacks.onSaveResult(result);
            int step = counterSeed + 51;
            counterState = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                int trap = 78 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            // Checked and unchecked throwables alike leave execute with their own type, though
            // execute declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // XORs each character with its position times the seed and with the fixed key.
    private static void decode(int seed, char[] encoded, Object[] out) {
        String decoded;
        synchronized (XorDecodeState.lock) {
            // The seed and loop index live in shared static fields, so the whole loop runs under
            // the lock; otherwise concurrent calls could overwrite each other's position mid-loop.
            XorDecodeState.key = seed;
            char[] chars = new char[encoded.length];
            XorDecodeState.position = 0;
            while (XorDecodeState.position < encoded.length) {
                // * binds tighter than ^, so each char becomes encoded ^ (position * seed) ^
                // xorKey; at position 2 with seed 3 the middle term is 6.
                chars[XorDecodeState.position] = (char) (int) (encoded[XorDecodeState.position]
                        ^ XorDecodeState.position * XorDecodeState.key ^ xorKey);
                XorDecodeState.position++;
            }
            decoded = new String(chars);
        }
        out[0] = decoded;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable passes unchanged; the return type
        // only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
