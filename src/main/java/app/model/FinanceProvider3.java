/*
 * Builds a row for one finance category and supplies its extras. getExtras returns a Bundle with
 * one entry: the provider's category name at the stored index, under a key produced by decode.
 * decode runs a 16-round pairwise character transform keyed by the four static chars, and it holds
 * a shared lock because the cursor it uses is static.
 */
package app.model;

import android.os.Bundle;
import android.view.ViewConfiguration;

final class FinanceProvider3 extends RowBuilder {
    private static int counterA = 1;
    private static int counterB = 0;

    private FinanceProvider financeProvider;

    private int index;

    /**
     * The four constants mixed into every round of decode; changing any of them changes every key
     * it produces.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    static {
        keyB = 61467;
        keyA = 48342;
        keyD = 32407;
        keyC = 65255;
    }

    FinanceProvider3(FinanceProvider provider, String[] strings, int length, int index) {
        super(strings, length);
        // The catch blocks rethrow unchanged, so both assignments behave as plain field writes.
        try {
            this.financeProvider = provider;
        } catch (Exception e) {
            throw e;
        }
        try {
            this.index = index;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final Bundle getExtras() {
        Bundle callExtras = new Bundle();

        // For any pressed-state duration below 65536 the shift gives 0, so the requested key
        // length is 28.
        int keyLength = 28 - (ViewConfiguration.getPressedStateDuration() >> 16);
        char[] chars = new char[0];
        Object[] objects = new Object[1];
        decode(keyLength, chars, objects);
        // categoryNames.get uses index directly, so index must lie within that list's bounds.
        callExtras.putString(((String) objects[0]).intern(), this.financeProvider.categoryNames.get(this.index));

        // With counterB still at 0, counterA becomes 77. The bundle's contents do not depend on
        // it.
        counterA = (counterB + 77) % 128;

        return callExtras;
    }

    /**
     * Reads input two chars at a time, so the input length must be even. Each of the 16 rounds
     * subtracts mixes of the partner char, two keys and a running value n that drops by 40503 per
     * round. The first exceptionOffset chars of the result are returned through outString[0].
     */
    private static void decode(int exceptionOffset, char[] exceptionString, Object[] outString) {
        // StringCipherState.position is static and shared, so the lock keeps concurrent decodes
        // from moving each other's cursor.
        synchronized (StringCipherState.lock) {
            char[] stringChars = new char[exceptionString.length];
            StringCipherState.position = 0;
            char[] chars = new char[2];
            while (StringCipherState.position < exceptionString.length) {
                chars[0] = exceptionString[StringCipherState.position];
                chars[1] = exceptionString[StringCipherState.position + 1];

                int n = 58224;
                for (int i = 0; i < 16; i++) {
                    chars[1] -= (keyB + (chars[0] >>> 5)) ^ ((chars[0] << 4) + keyA) ^ (chars[0] + n);
                    chars[0] -= (keyC + (chars[1] >>> 5)) ^ ((chars[1] << 4) + keyD) ^ (chars[1] + n);
                    n -= 40503;
                }
                stringChars[StringCipherState.position] = chars[0];
                stringChars[StringCipherState.position + 1] = chars[1];
                StringCipherState.position += 2;
            }
            outString[0] = new String(stringChars, 0, exceptionOffset);
        }
    }
}
