/*
 * A row builder tied to a banking data provider and a folder type. Its extras hold one boolean:
 * true when the provider's table for that folder is not pending. The key is decoded at call time
 * from a static char table and then interned.
 */
package app.model;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewConfiguration;

final class MessageMatrixCursor extends RowBuilder {

    private BankingDataProvider owner;
    private FolderType listener;

    MessageMatrixCursor(BankingDataProvider provider,
                          String[] strings, int rowCount, FolderType listener) {
        super(strings, rowCount);
        this.owner = provider;
        this.listener = listener;
    }

    @Override
    public final Bundle getExtras() {
        Bundle extra = new Bundle();
        // The decode arguments come from platform calls rather than literals. The stored flag is
        // the inverse of the table's pending field.
        extra.putBoolean(decode(29 - (ViewConfiguration.getEdgeSlop() >> 16),
                TextUtils.getTrimmedLength(""),
                (char)(Color.blue(0)))
                .intern(),
                !owner.tableFor(listener).pending);
        // Parity check on the call counter; an even value fails with a NullPointerException.
        int next = counter + 125;
        // With counter at 0, next is 125, so index becomes 125 and the odd value skips the branch
        // below.
        index = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return extra;
    }

    private static char[] charTable = {};
    private static int index = 1;
    private static int counter = 0;
    private static long multiplier = 1229668798553782823L;

    // Decodes an encoded string from the char table.
    private static String decode(int rowCount, int offset, char a) {
        // The loop position lives in CharDecoderState's static field, so the shared lock keeps
        // concurrent decodes from overwriting each other's position.
        synchronized (CharDecoderState.lock) {
            char[] chars = new char[rowCount];
            CharDecoderState.position = 0;
            while (CharDecoderState.position < rowCount) {
                // Each char is the table entry at position plus offset, XORed with position times
                // multiplier and with a, then narrowed to 16 bits.
                chars[CharDecoderState.position] = (char) (int) (
                        charTable[CharDecoderState.position + offset] ^ CharDecoderState.position * multiplier ^ a);
                ++CharDecoderState.position;
            }
            return new String(chars);
        }
    }
}
