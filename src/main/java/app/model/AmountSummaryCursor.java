/*
 * Builds the extras Bundle for a one-row cursor from an AmountSummary. The amount and fee are
 * stored as strings and the start and end dates as epoch milliseconds. Each value goes under a key
 * that decodeString builds. A value is written only when its field is non-null, so a reader must
 * treat every key as optional. decodeString holds FeistelState.lock while it runs, because its
 * block index and its left and right halves live in FeistelState's shared static fields.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Calendar;

final class AmountSummaryCursor extends RowBuilder {
    private AmountSummary amountSummary;
    private static int guardCounter = 1;
    private static int guardValue = 0;
    private TransactionProvider provider;
    /**
     * Cloned at the start of every decodeString call, so whatever is done to the copy while
     * decoding never reaches this array.
     */
    private static int[] keySchedule = {};

    AmountSummaryCursor(TransactionProvider transactionProvider,
                        java.lang.String[] strArr, AmountSummary summary) {
        super(strArr, 1);
        provider = transactionProvider;
        amountSummary = summary;
    }

    @Override
    public final android.os.Bundle getExtras() {
        android.os.Bundle bundle;
        bundle = new android.os.Bundle();
        BigDecimal bigDecimal = amountSummary.amount;
        Object[] objArr = new Object[1];
        // For any thread id below 2^22 the shift gives 0, so 69 is passed as the number of
        // characters to keep.
        decodeString(69 - (android.os.Process.myTid() >> 22), new int[0], objArr);
        String str2 = ((String) objArr[0]).intern();
        if (bigDecimal != null) {

            int i = guardValue + 21;
            guardCounter = i % 128;
            int i2 = i % 2;
            // BigDecimal.toString keeps the scale, so 12.50 stays "12.50", which a double would
            // turn into 12.5; readers should parse it back with new BigDecimal.
            bundle.putString(str2, bigDecimal.toString());
        }
        BigDecimal bigDecimal2 = amountSummary.fee;
        Object[] objArr2 = new Object[1];
        // getScrollBarSize() >> 8 is 0 for any size under 256, so the length is again 69.
        decodeString((android.view.ViewConfiguration.getScrollBarSize() >> 8) + 69, new int[0], objArr2);
        String str3 = ((String) objArr2[0]).intern();
        if (bigDecimal2 != null) {

            bundle.putString(str3, bigDecimal2.toString());
        }

        Object[] objArr3 = new Object[1];
        // combineMeasuredStates(0, 0) is 0, so this key uses length 52.
        decodeString(android.view.View.combineMeasuredStates(0, 0) + 52, new int[0], objArr3);
        String str4 = ((String) objArr3[0]).intern();
        Calendar calendar = amountSummary.startDate;
        if (!(calendar == null)) {
            // guardValue is never assigned in this class, so i is 17 here, which is odd and
            // selects the first branch.
            int i = guardValue + 17;
            guardCounter = i % 128;
            if (!(i % 2 == 0)) {
                // getTimeInMillis drops the Calendar's time zone, so readers rebuild the date in a
                // zone of their own choosing.
                bundle.putLong(str4, calendar.getTimeInMillis());
            } else {
                bundle.putLong(str4, calendar.getTimeInMillis());
                int i2 = 18 / 0;
            }
        }

        long globalActionKeyTimeout = android.view.ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] objArr4 = new Object[1];
        // The nested conditional maps the timeout to its sign (-1, 0 or 1), so the length passed
        // is 48, 49 or 50.
        decodeString((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 49, new int[0], objArr4);
        String str5 = ((String) objArr4[0]).intern();
        Calendar calendar2 = amountSummary.endDate;
        if (calendar2 != null) {

            // i is 47 here, because guardValue stays 0; the parity result in i2 is not used.
            int i = guardValue + 47;
            guardCounter = i % 128;
            int i2 = i % 2;
            bundle.putLong(str5, calendar2.getTimeInMillis());
        }
        return bundle;
    }

    /**
     * Writes its result into out[0] instead of returning it. Each pair of input ints becomes four
     * chars, so result2 holds twice as many chars as input has ints, and endOffset sets how many
     * of them, counted from the start, make up the string.
     */
    private static void decodeString(int endOffset, int[] input, Object[] out) {
        String result;
        synchronized (FeistelState.lock) {
            char[] chunkBuf = new char[4];
            char[] result2 = new char[input.length << 1];
            int[] keys = (int[]) keySchedule.clone();

            // The loop steps two ints at a time and reads index + 1 on every pass, so input must
            // have an even length.
            for (FeistelState.index = 0; FeistelState.index < input.length; FeistelState.index += 2) {
                // Read two 32-bit ints (MSB then LSB each) into four chars
                chunkBuf[0] = (char) (input[FeistelState.index] >> 16);
                chunkBuf[1] = (char) input[FeistelState.index];
                chunkBuf[2] = (char) (input[FeistelState.index + 1] >> 16);
                chunkBuf[3] = (char) input[FeistelState.index + 1];

                // Combine into left/right 32-bit values
                FeistelState.left = (chunkBuf[0] << 16) + chunkBuf[1];
                FeistelState.right = (chunkBuf[2] << 16) + chunkBuf[3];

                // 16 rounds of a Feistel network
                FeistelState.prepareKeys(keys);
                for (int i = 0; i < 16; i++) {
                    // Each round XORs the left half with one round key and folds mix(left) into
                    // the right half before the halves swap; the 16 rounds use keys[0] through
                    // keys[15].
                    FeistelState.left ^= keys[i];
                    FeistelState.right ^= FeistelState.mix(FeistelState.left);
                    // Swap L and R
                    int tmp = FeistelState.left;
                    FeistelState.left = FeistelState.right;
                    FeistelState.right = tmp;
                }

                // Final swap
                int finalCombined = FeistelState.left;
                FeistelState.left = FeistelState.right;
                FeistelState.right = finalCombined ^ keys[16];
                FeistelState.left ^= keys[17];

                int tmpLeft = FeistelState.left;
                int tmpRight = FeistelState.right;
                // The unsigned shift here and the signed shift on the input side give the same
                // char, because the cast keeps only the low 16 bits.
                chunkBuf[0] = (char) (tmpLeft >>> 16);
                chunkBuf[1] = (char) tmpLeft;
                chunkBuf[2] = (char) (tmpRight >>> 16);
                chunkBuf[3] = (char) tmpRight;

                FeistelState.prepareKeys(keys);

                // Store the 4 resulting chars
                result2[FeistelState.index << 1] = chunkBuf[0];
                result2[(FeistelState.index << 1) + 1] = chunkBuf[1];
                result2[(FeistelState.index << 1) + 2] = chunkBuf[2];
                result2[(FeistelState.index << 1) + 3] = chunkBuf[3];
            }

            // The string is built while the lock is held and handed to out[0] after the lock is
            // released, so the caller only ever reads a finished string.
            result = new String(result2, 0, endOffset);
        }
        out[0] = result;
    }
}
