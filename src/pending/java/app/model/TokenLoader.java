/*
 * Builds a Note from a request code, a Calendar and two strings taken from the incoming Bundle,
 * and records the code in the context state. It then sends the note through a service obtained by
 * reflection from the sync request's account key. The Calendar's bundle key is produced at run
 * time by decode, which undoes 16 rounds of a two-char block transform under a lock on a shared
 * object whose static field serves as the cursor. The reflected call gets an empty string, the
 * note, a new EmptyModel and 10000. Its BaseJsonEntity result goes to the sync callback after
 * onSyncStart.
 */
package app.model;

import android.graphics.Color;
import android.os.Bundle;

import java.util.Calendar;

import app.model.Activity;
import app.model.UrlInterceptRegistry;
import app.model.WebSettings;

public final class TokenLoader extends ServiceCallTask {
    public TokenLoader(IntentContext s, Bundle bundle) {
        super(s, bundle);
    }

    @Override
    public final void execute(Bundle bundle) {
        try {
            int readId = getRequestCode(bundle);
            // decode keeps only the first keyLength chars of its output, so this value sets the
            // key's length.
            int keyLength = android.text.TextUtils.indexOf("", "", 0, 0) + 27;
            char[] encodedKey = {};
            int one = 1;
            Object[] decodedKey = new Object[1];
            decode(keyLength, encodedKey, decodedKey);
            // The decoded key is interned and passed with the bundle to
            // Activity.ComponentActivity$3, whose Calendar becomes the note's date.
            Calendar readCalendar = Activity.ComponentActivity$3(bundle, ((String) decodedKey[0]).intern());
            String readString1 = getStringExtra(bundle);
            String readString2 = getSecondaryString(bundle);
            // Only the request code reaches the context state; it is also stored as the note's id.
            this.context.getState().read(readId);
            Integer.valueOf(readId);
            SyncRequest syncRequest = this.context.getSyncRequest();
            Note note = new Note();
            note.id = readId;
            note.date = readCalendar;
            note.primaryText = readString1;
            note.secondaryText = readString2;
            EmptyModel emptyModel = new EmptyModel();
            AccountKey accountKey = syncRequest.callbacks.getAccountKey();
            // The request service is resolved reflectively from the account key
            Object service;
            try {
                // The same reflective lookup as the other loaders: three values from platform
                // calls go to WebSettings.write, whose Class result supplies the no-argument read
                // method invoked on accountKey.
                service = ((Class) WebSettings.write((android.view.ViewConfiguration.getJumpTapTimeout() >> 16) + 4,
                        693 - Color.argb(0, 0, 0, 0), (char) android.view.View.MeasureSpec.makeMeasureSpec(0, 0)))
                        .getMethod("read", null).invoke(accountKey, null);
            } catch (Throwable th) {
                // Reflection wraps failures of the invoked method; throwing the cause gives
                // callers the original exception, and a throwable without a cause is rethrown as
                // is.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            BaseJsonEntity result;
            try {
                // Arguments follow the looked-up signature String, BaseJsonEntity, BaseJsonEntity,
                // int, with 10000 boxed here and unboxed by invoke.
                Object[] args = new Object[4];
                args[3] = 10000;
                args[2] = emptyModel;
                args[1] = note;
                args[0] = "";
                float complexToFloat = android.util.TypedValue.complexToFloat(0);
                result = (BaseJsonEntity) ((Class) WebSettings.write((complexToFloat > 0.0F ? 1
                        : complexToFloat == 0.0F ? 0 : -1) + 4, android.view.KeyEvent.getDeadChar(0, 0) + 713,
                        (char) (21961 - (byte) android.view.KeyEvent.getModifierMetaStateMask())))
                        .getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, Integer.TYPE)
                        .invoke(service, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // onSyncStart runs before handleTokenResult receives the result.
            syncRequest.callback.onSyncStart();
            syncRequest.callback.handleTokenResult(result);
            // index is derived from counter; for example, counter 0 gives index 75 % 128 = 75.
            int next = counter + 75;
            index = next % 128;
            if ((next % 2 != 0 ? 0 : one) != 0) {
                try {
                    int unused = 73 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        } catch (Throwable th) {
            // rethrow passes any Throwable out unchanged, checked ones included.
            throw rethrow(th);
        }
    }

    private static int counter = 0;

    private static char key1 = 10963;

    private static char key2 = 49766;

    private static int index = 1;

    private static char key3 = 60647;

    private static char key4 = 56158;


    // Decodes pairs of chars with 16 rounds of the block cipher keyed by key1..key4
    private static void decode(int length, char[] encoded, Object[] result) {
        String text;
        // UrlInterceptRegistry.ComponentActivity$2 serves as the shared cursor, so the lock stops
        // concurrent decodes from moving it under each other.
        synchronized (UrlInterceptRegistry.IconCompatParcelizer) {
            char[] decoded = new char[encoded.length];
            UrlInterceptRegistry.ComponentActivity$2 = 0;
            char[] block = new char[2];
            // Chars are consumed two at a time, so the input length must be even or the read at
            // cursor + 1 throws ArrayIndexOutOfBoundsException.
            while (UrlInterceptRegistry.ComponentActivity$2 < encoded.length) {
                block[0] = encoded[UrlInterceptRegistry.ComponentActivity$2];
                block[1] = encoded[UrlInterceptRegistry.ComponentActivity$2 + 1];
                // Rounds undo the block transform in reverse: the second char is recovered from
                // the first, then the first from the updated second, with sum falling by 40503
                // each round; the char casts keep every step within 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] = (char) (block[1] - (((block[0] << 4) + key4) ^ ((block[0] + sum) ^ ((block[0] >>> 5) + key3))));
                    block[0] = (char) (block[0] - (((block[1] << 4) + key2) ^ ((block[1] + sum) ^ ((block[1] >>> 5) + key1))));
                    sum -= 40503;
                }
                decoded[UrlInterceptRegistry.ComponentActivity$2] = block[0];
                decoded[UrlInterceptRegistry.ComponentActivity$2 + 1] = block[1];
                UrlInterceptRegistry.ComponentActivity$2 += 2;
            }
            // Only the first length chars are kept, so length must not exceed the input length or
            // the String constructor throws.
            text = new String(decoded, 0, length);
        }
        // The result is passed back through the one-element array.
        result[0] = text;
    }

    /**
     * The unchecked cast lets checked exceptions leave without a throws clause, and the
     * RuntimeException return type lets execute write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th)
            throws T {
        throw (T) th;
    }
}
