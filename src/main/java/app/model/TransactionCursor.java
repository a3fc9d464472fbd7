/*
 * Transaction cursor whose extras report, for one account, whether its booked transactions are no
 * longer pending. When details are shown, they also carry a flag that needs a position of at most
 * 20 and a non-empty record list, plus the record count. Each bundle key comes from decode, which
 * runs sixteen mixing rounds over pairs of characters while holding a shared lock and keeps the
 * first n characters.
 */
package app.model;

final class TransactionCursor extends RowBuilder {
    /**
     * One of four 16-bit words that decode mixes into every round.
     */
    private static char keyA = '\u6f31';
    private static char keyB = '\uc3ba';
    private static char keyC = '\uf138';
    private static int guardCounter = 0;
    private static int guardValue = 1;
    private static char keyD = '\u8bb6';
    private TransactionProvider provider;
    private int accountId;
    /**
     * The list reference is held, not copied, so getExtras reports its size at call time.
     */
    private java.util.List records;
    private boolean showDetails;

    TransactionCursor(TransactionProvider transactionProvider,
                      java.lang.String[] strArr, int size, int accountId,
                      boolean showDetails, java.util.List list) {
        super(strArr, size);
        provider = transactionProvider;
        this.accountId = accountId;
        this.showDetails = showDetails;
        records = list;
    }

    @Override
    public final android.os.Bundle getExtras() {
        android.os.Bundle bundle;
        bundle = new android.os.Bundle();
        ObservableListMap allowEmit = provider.bookedTransactions;
        Integer num = this.accountId;
        ContentSyncState state;
        // No state is found when the key type does not fit the map's keyType.
        if (num == null || !allowEmit.keyType.isAssignableFrom(num.getClass())) {
            state = null;
        } else {
            state = allowEmit.get(num);
        }
        // A missing state counts as not pending, so the flag is true.
        boolean notLoaded = state != null ? !state.pending : true;

        Object[] objArr = new Object[1];
        // getPackedPositionChild(0L) returns -1, because 0L encodes a group position, so n is 29.
        decode(android.widget.ExpandableListView.getPackedPositionChild(0L) + 30, new char[0], objArr);
        bundle.putBoolean(((String) objArr[0]).intern(), notLoaded);
        if (showDetails) {
            int fewEntries;
            // A position of at most 20 sets fewEntries to 1; a larger position sets it to 0.
            if (TransactionProvider.timedEntryFor(provider.bookedTransactions(this.accountId)).position <= 20) {
                int i = guardCounter + 105;
                guardValue = i % 128;
                int i2 = i % 2;
                fewEntries = 1;
            } else {
                int i = guardCounter + 35;
                guardValue = i % 128;
                int i3 = i % 2;
                fewEntries = 0;
            }
            boolean showPending = fewEntries != 0 && this.records.size() > 0;
            // Linux thread ids stay below 2^22, so the shift yields 0 and n is 42.
            int myTid = 42 + (android.os.Process.myTid() >> 22);
            Object[] objArr2 = new Object[1];
            decode(myTid, new char[0], objArr2);
            bundle.putBoolean(((String) objArr2[0]).intern(), showPending);

            Object[] objArr3 = new Object[1];
            // Same -1 from getPackedPositionChild, so n is 49; the record count is stored under
            // this key.
            decode(android.widget.ExpandableListView.getPackedPositionChild(0L) + 50, new char[0], objArr3);
            bundle.putInt(((String) objArr3[0]).intern(), this.records.size());
        }
        return bundle;
    }

    // Decodes an obfuscated string with a TEA-style block cipher
    private static void decode(int n, char[] input, Object[] out) {
        String result;
        synchronized (TeaState.lock) {
            char[] result2 = new char[input.length];
            TeaState.index = 0;
            char[] block = new char[2];
            // Characters are consumed two at a time, so the input length must be even.
            while (TeaState.index < input.length) {
                block[0] = input[TeaState.index];
                block[1] = input[TeaState.index + 1];

                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    // + binds tighter than ^, so each term is (x + sum) ^ ((x << 4) + key) ^ ((x
                    // >>> 5) + key). The char compound assignment keeps only the low 16 bits.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyC ^ (block[0] >>> 5) + keyA;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyD ^ (block[1] >>> 5) + keyB;
                    // The sum starts at 58224 and drops by 40503 after each of the 16 rounds.
                    sum -= 40503;
                }

                result2[TeaState.index] = block[0];
                result2[TeaState.index + 1] = block[1];
                TeaState.index += 2;
            }
            // Only the first n decoded characters form the result.
            result = new String(result2, 0, n);
        }
        out[0] = result;
    }
}
