/*
 * Looks up a Callback2 parcelable in an extras Bundle and formats it as text with
 * ActionSession.format. getCallbackText calls getCallback, which builds the key string with decode
 * from the static chars table before calling getParcelable, and a missing parcelable yields null
 * text. decode runs under UrlInterceptHandler.lock and keeps its loop state in that class's static
 * fields.
 */
package app.model;

import android.graphics.PointF;
import android.os.Bundle;

public abstract class ParcelableLoader extends ServiceCallTask {
    private static int sequence;
    private static boolean useCharKey = true;
    private static int seed = 1;
    private static char[] chars = {};
    /**
     * Never reassigned in this class, so decode always takes the byte-key branch.
     */
    private static boolean useByteKey = true;
    /**
     * Subtracted from every char taken from chars during decode.
     */
    private static int offset = 43;

    public ParcelableLoader(IntentContext intentContext, Bundle extras) {
        super(intentContext, extras);
    }

    protected Callback2 getCallback(Bundle extras) {
        int next = sequence + 101;
        seed = next % 128;
        int parity = next % 2;
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and the key offset is 127.
        int tableOffset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127;
        byte[] keyBytes = {};
        Object[] result = new Object[1];
        decode(tableOffset, null, keyBytes, null, result);
        // getParcelable returns null for a missing key, which getCallbackText turns into null
        // text.
        Callback2 parcelable = (Callback2) extras.getParcelable(((String) result[0]).intern());
        int after = sequence + 77;
        seed = after % 128;
        int afterParity = after % 2;
        return parcelable;
    }

    protected final String getCallbackText(Bundle extrasBundle) {
        int next = sequence + 119;
        seed = next % 128;
        int parity = next % 2;
        Callback2 callback;
        if (parity != 0) {
            callback = getCallback(extrasBundle);
        } else {
            callback = getCallback(extrasBundle);
            // always throws NullPointerException on this path
            int length = ((Object[]) null).length;
        }
        if (callback == null) {
            int after = sequence + 5;
            seed = after % 128;
            int afterParity = after % 2;
            return null;
        }
        return ActionSession.format(callback);
    }

    // Rebuilds an obfuscated string from the character table using one of three key arrays
    private static void decode(int offsetValue, char[] charKey, byte[] byteKey, int[] intKey, Object[] result) {
        Object lock = UrlInterceptHandler.lock;
        String decodedValue;
        synchronized (lock) {
            char[] originalChars = chars;
            int localOffset = offset;
            if (useByteKey) {
                // Walks the key from its last entry to its first: output i reads key[length-1-i],
                // adds offsetValue, indexes chars and subtracts offset, so key {2, 5} with
                // offsetValue 127 gives chars[132] - 43 first.
                char[] decodedChars = new char[UrlInterceptHandler.length = byteKey.length];
                UrlInterceptHandler.index = 0;
                while (UrlInterceptHandler.index < UrlInterceptHandler.length) {
                    decodedChars[UrlInterceptHandler.index] = (char) (originalChars[byteKey[UrlInterceptHandler.length
                            - 1 - UrlInterceptHandler.index] + offsetValue] - localOffset);
                    UrlInterceptHandler.index++;
                }
                decodedValue = new String(decodedChars);
            } else if (useCharKey) {
                // The char and int branches subtract offsetValue from each key entry instead of
                // adding it.
                char[] decodedChars = new char[UrlInterceptHandler.length = charKey.length];
                UrlInterceptHandler.index = 0;
                while (UrlInterceptHandler.index < UrlInterceptHandler.length) {
                    decodedChars[UrlInterceptHandler.index] = (char) (originalChars[charKey[UrlInterceptHandler.length
                            - 1 - UrlInterceptHandler.index] - offsetValue] - localOffset);
                    UrlInterceptHandler.index++;
                }
                decodedValue = new String(decodedChars);
            } else {
                char[] decodedChars = new char[UrlInterceptHandler.length = intKey.length];
                UrlInterceptHandler.index = 0;
                while (UrlInterceptHandler.index < UrlInterceptHandler.length) {
                    decodedChars[UrlInterceptHandler.index] = (char) (originalChars[intKey[UrlInterceptHandler.length
                            - 1 - UrlInterceptHandler.index] - offsetValue] - localOffset);
                    UrlInterceptHandler.index++;
                }
                decodedValue = new String(decodedChars);
            }
        }
        result[0] = decodedValue;
    }
}
