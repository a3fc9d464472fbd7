/*
 * Builds the extras for a cursor of listings under one account key. It adds a boolean taken from
 * the key's ContentSyncState, and it adds the balance, the collection count, the PSD2 status and
 * the bank name from the data source's subscription record for that key. The boolean's key comes
 * from decode. decode reverses a digraph substitution over decodeTable and then XORs every char.
 * It holds PlayfairState.lock, because its index, current pair and row and column values are
 * PlayfairState static fields that every caller shares.
 */
package app.model;

import java.math.BigDecimal;

final class ListingCursor extends RowBuilder {
    private static int decodeCounter = 1;
    private static int decodeLimit = 0;
    /**
     * A char c maps to row c / decodeKey and column c % decodeKey, so table indexes reach
     * decodeKey * decodeKey - 1, which is 15 for the value 4.
     */
    private static char decodeKey = 4;
    private static char[] decodeTable = {};

    private java.lang.String accountKey;
    private TransactionProvider provider;

    ListingCursor(TransactionProvider transactionProvider,
                  java.lang.String[] strArr, int size,
                  java.lang.String key) {
        super(strArr, size);
        provider = transactionProvider;
        accountKey = key;
    }

    @Override
    public final android.os.Bundle getExtras() {
        android.os.Bundle bundle;
        java.lang.String formattedBalance;
        bundle = new android.os.Bundle();
        // The lookup is into the provider's listings map, keyed by the same string that
        // getPsd2Transactions passed in.
        ObservableListMap allowEmit = provider.listings;
        java.lang.String accountKey = this.accountKey;
        ContentSyncState state = null;
        // state stays null when the key is null or its class is not the map's key type, and that
        // makes the flag below true.
        if (accountKey != null) {
            int i = decodeCounter + 23;
            decodeLimit = i % 128;
            int i2 = i % 2;
            if (allowEmit.keyType.isAssignableFrom(accountKey.getClass())) {
                // decodeCounter is never assigned in this class, so i3 is always 94, which is even
                // and takes the else branch.
                int i3 = decodeCounter + 93;
                decodeLimit = i3 % 128;
                if (i3 % 2 != 0) {
                    state = allowEmit.get(accountKey);
                    ((ListingCursor) null).superHashCode();
                } else {
                    state = allowEmit.get(accountKey);
                }
            }
        }
        boolean notLoaded;
        // The flag is the inverse of state.pending, and it is true when the key has no state at
        // all.
        if (state != null) {
            notLoaded = !state.pending;
            int i4 = decodeCounter + 29;
            decodeLimit = i4 % 128;
            int i5 = i4 % 2;
        } else {
            notLoaded = true;
        }
        // getDoubleTapTimeout() >> 16 is 0 for any timeout under 65536 ms, which gives offset 92;
        // the length is 29 minus the sign of the packed group position.
        byte offset = (byte) (92 - (android.view.ViewConfiguration.getDoubleTapTimeout() >> 16));
        long packedPositionForGroup = android.widget.ExpandableListView.getPackedPositionForGroup(0);
        int length = 29 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        Object[] objArr2 = new Object[1];
        decode(offset, new char[0], length, objArr2);
        bundle.putBoolean(((String) objArr2[0]).intern(), notLoaded);
        // Unlike the state above, the remaining extras come from the data source's subscription
        // record, not from provider.listings.
        SubscriptionRecord subscription = provider.dataSource.findSubscription(this.accountKey);
        BigDecimal bigDecimal = subscription.balance;
        if (bigDecimal != null) {
            // decodeCounter is fixed at 1, so i6 is 32, which is even, and the balance is
            // formatted with both flags true, the same way the provider formats row amounts.
            int i6 = decodeCounter + 31;
            decodeLimit = i6 % 128;
            if (i6 % 2 != 0) {
                formattedBalance = AccountText.formatAmount(bigDecimal, false, false);
            } else {
                formattedBalance = AccountText.formatAmount(bigDecimal, true, true);
            }
            // Only the balance key depends on a null check; the three keys below are always
            // written, even when their values are null.
            bundle.putString("balanceAmountFormatted", formattedBalance);
        }
        bundle.putInt("numCollectionsAvailable", subscription.numCollectionsAvailable);
        bundle.putParcelable("psd2AccountStatus", subscription.psd2AccountStatus);
        bundle.putString("bankName", subscription.bankName);
        return bundle;
    }

    // Decodes an obfuscated string with a digraph substitution table followed by an XOR
    private static void decode(byte offset, char[] input, int n, Object[] objArr) {
        String str;
        synchronized (PlayfairState.lock) {
            char[] table = decodeTable;
            char decodeKeyParam = decodeKey;
            char[] decodedKey = new char[n];
            int i;
            // With an odd length the last char has no partner, so it is only shifted by offset.
            // For n = 5, i becomes 4, char 4 is shifted, and pairs (0,1) and (2,3) go through the
            // table.
            if (n % 2 != 0) {
                i = n - 1;
                decodedKey[i] = (char) (input[i] - offset);
            } else {
                i = n;
            }
            if (i > 1) {
                PlayfairState.index = 0;
                while (PlayfairState.index < i) {
                    PlayfairState.first = input[PlayfairState.index];
                    PlayfairState.second = input[PlayfairState.index + 1];
                    // A pair of identical chars skips the table, and both chars are just shifted
                    // down by offset.
                    if (PlayfairState.first == PlayfairState.second) {
                        decodedKey[PlayfairState.index] = (char) (PlayfairState.first - offset);
                        decodedKey[PlayfairState.index + 1] = (char) (PlayfairState.second - offset);
                    } else {
                        PlayfairState.firstRow = PlayfairState.first / decodeKeyParam;
                        PlayfairState.firstCol = PlayfairState.first % decodeKeyParam;
                        PlayfairState.secondRow = PlayfairState.second / decodeKeyParam;
                        PlayfairState.secondCol = PlayfairState.second % decodeKeyParam;
                        // In the same column, both rows move up one and wrap. Adding decodeKey - 1
                        // before the modulo keeps the value non-negative: with decodeKey 4, row 0
                        // becomes (0 + 3) % 4 = 3.
                        if (PlayfairState.firstCol == PlayfairState.secondCol) {
                            PlayfairState.firstRow = (PlayfairState.firstRow + decodeKeyParam - 1) % decodeKeyParam;
                            PlayfairState.secondRow = (PlayfairState.secondRow + decodeKeyParam - 1) % decodeKeyParam;
                            int productIndex = PlayfairState.firstRow * decodeKeyParam + PlayfairState.firstCol;
                            int productIndexRead = PlayfairState.secondRow * decodeKeyParam + PlayfairState.secondCol;
                            decodedKey[PlayfairState.index] = table[productIndex];
                            decodedKey[PlayfairState.index + 1] = table[productIndexRead];
                        } else if (PlayfairState.firstRow == PlayfairState.secondRow) {
                            PlayfairState.firstCol = (PlayfairState.firstCol + decodeKeyParam - 1) % decodeKeyParam;
                            PlayfairState.secondCol = (PlayfairState.secondCol + decodeKeyParam - 1) % decodeKeyParam;
                            int productIndex = PlayfairState.firstRow * decodeKeyParam + PlayfairState.firstCol;
                            int productIndexRead = PlayfairState.secondRow * decodeKeyParam + PlayfairState.secondCol;
                            decodedKey[PlayfairState.index] = table[productIndex];
                            decodedKey[PlayfairState.index + 1] = table[productIndexRead];
                        } else {
                            int productIndex = PlayfairState.firstRow * decodeKeyParam + PlayfairState.secondCol;
                            int productIndexRead = PlayfairState.secondRow * decodeKeyParam + PlayfairState.firstCol;
                            decodedKey[PlayfairState.index] = table[productIndex];
                            decodedKey[PlayfairState.index + 1] = table[productIndexRead];
                        }
                    }
                    PlayfairState.index += 2;
                }
            }
            // The XOR runs after the substitution and covers all n chars, the unpaired last one
            // included.
            for (int j = 0; j < n; j++) {
                decodedKey[j] ^= 0x359a;
            }
            str = new String(decodedKey);
        }
        objArr[0] = str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
