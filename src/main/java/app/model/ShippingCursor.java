/*
 * Builds the extras for a shipping cursor. It adds up the amount of every ShippingRecord stored
 * under the account key and stores the total, formatted by AccountText, under a key built by
 * decode. decode holds XorState.lock, because its loop index and offset are shared XorState static
 * fields.
 */
package app.model;

import java.math.BigDecimal;

final class ShippingCursor extends RowBuilder {
    private static long key = -1912941251466663006L;
    private static int guardCounter = 0;
    private static int guardValue = 1;
    private java.lang.String accountKey;
    private TransactionProvider provider;

    ShippingCursor(TransactionProvider transactionProvider, String[] strArr, int size, String key) {
        super(strArr, size);
        provider = transactionProvider;
        accountKey = key;
    }

    @Override
    public final android.os.Bundle getExtras() {
        BigDecimal totalShippingCost;
        android.os.Bundle bundle;
        bundle = new android.os.Bundle();
        int gidForName = android.os.Process.getGidForName("");
        Object[] objArr = new Object[1];
        decode(gidForName + 1, new char[0], objArr);
        String str = ((String) objArr[0]).intern();
        ObservableListMap shippingRecords = provider.shippingRecords;
        ObservableList records;
        // A null key or a key of the wrong class yields no records, so the loop never runs and the
        // total stays BigDecimal.ZERO.
        if (accountKey != null && shippingRecords.keyType.isAssignableFrom(accountKey.getClass())) {
            records = shippingRecords.get(accountKey);
            int i1 = guardCounter + 121;
            guardValue = i1 % 128;
            int i2 = i1 % 2;
        } else {
            records = null;
        }
        // Summing over an ArrayList copy means later changes to the stored observable list cannot
        // affect the loop.
        java.util.List list = records == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(records);
        totalShippingCost = BigDecimal.ZERO;
        for (ShippingRecord record : (java.util.List<ShippingRecord>) list) {
            // BigDecimal.add keeps the larger scale, so 1.5 + 2.25 gives 3.75. Every record.amount
            // must be non-null.
            totalShippingCost = totalShippingCost.add(record.amount);
        }


        bundle.putString(str, AccountText.formatAmount(totalShippingCost, true, true));
        // guardValue starts at 1, and each update adds 121 to an even guardCounter, so it stays
        // odd. i1 is therefore even, and the method reaches the final return.
        int i1 = guardValue + 69;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((ShippingCursor) null).superHashCode();
            return bundle;
        }
        return bundle;
    }

    // Decodes an obfuscated string with a position-dependent XOR
    private static void decode(int n, char[] input, Object[] out) {
        String result;
        synchronized (XorState.lock) {
            // The first four chars from expand act as a repeating pad, read as chars[index % 4].
            // They are left out of the result, which is why the loop starts at index 4.
            char[] chars = XorState.expand(key, input, n);
            XorState.index = 4;
            while (XorState.index < chars.length) {
                XorState.offset = XorState.index - 4;
                // offset * key is a long; the casts to int and then char keep only its low 16 bits
                // before the XOR.
                chars[XorState.index] = (char) (int) (chars[XorState.index] ^ chars[XorState.index % 4] ^ XorState.offset * key);
                XorState.index++;
            }
            result = new String(chars, 4, chars.length - 4);
        }
        out[0] = result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
