/*
 * A one-row cursor made by the data provider, whose extras carry an int key and a boolean flag.
 * getExtras gets each extra's name from decode, whose arguments are mixed with clock and
 * device-configuration readings, and stores the values under the interned names. decode reads the
 * static byte table, or the short table when the byte table is null. It writes its result into the
 * one-element array it is given, all under DecoderState.lock, because shared DecoderState fields
 * carry its progress between steps.
 */
package app.model;

import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

final class AccountMatrixCursor extends RowBuilder {

    private BankingDataProvider owner;
    private int key;
    private boolean flag;

    /**
     * Keeps the provider, key and flag for getExtras; the column names go to RowBuilder.
     */
    AccountMatrixCursor(BankingDataProvider provider,
                          String[] strings, int key, boolean flag) {
        super(strings, 1);
        this.owner = provider;
        this.key = key;
        this.flag = flag;
    }

    @Override
    public final Bundle getExtras() {
        Bundle extra = new Bundle();
        long uptime = SystemClock.uptimeMillis();
        Object[] keyName = new Object[1];
        // decode writes its string into keyName[0], which the String cast below relies on.
        decode(-1788330417 - (uptime < 0 ? -1 : uptime == 0 ? 0 : 1),
                902095745 + (ViewConfiguration.getEdgeSlop() >> 16), (short) (72 - Process.getGidForName("")),
                (byte) KeyEvent.getModifierMetaStateMask() - 19, (byte) (1 + (ViewConfiguration.getTouchSlop() >> 8)),
                keyName);
        // intern() returns the canonical instance, so equal names share one String.
        extra.putInt(((String) keyName[0]).intern(),
                key);
        int longPressShift = ViewConfiguration.getLongPressTimeout() >> 16;
        int priorityShift = Process.getThreadPriority(0) + 20 >> 6;
        short offsetShift = (short) (-4 - TextUtils.getOffsetAfter("", 0));
        long elapsed = SystemClock.elapsedRealtime();
        Object[] flagName = new Object[1];
        decode(-1788330418 - longPressShift,
                902095777 + priorityShift,
                offsetShift,
                -19 - (elapsed < 0 ? -1 : elapsed == 0 ? 0 : 1),
                (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) - 16),
                flagName);
        extra.putBoolean(((String) flagName[0]).intern(),
                flag);
        // Parity check on the call counter; an even value fails with an ArithmeticException.
        int next = counter + 35;
        index = next % 128;
        if (next % 2 == 0) {
            int failure = 23 / 0;
        }
        return extra;
    }

    private static short[] shortTable;
    private static int index = 1;
    private static int offset = 19;
    private static byte[] byteTable = {};
    private static int counter = 0;
    private static int seedA = 1788330487;
    private static int seedB = -902095745;

    // Decodes an encoded string from the byte or short table into outA[0].
    private static void decode(int base, int param, short r, int keyB, byte keyA, Object[] outA) {
        // The decode progress lives in shared static fields, so concurrent callers must not
        // interleave.
        synchronized (DecoderState.lock) {
            StringBuilder roustB = new StringBuilder();
            int key = keyB + offset;
            // When keyB plus offset equals -1, the length is read from the table at param plus
            // seedB instead, and reading then starts one entry later.
            boolean chr = key == -1 ? true : false;
            if (chr) {
                if (byteTable != null) {
                  key = (byte)(byteTable[param + seedB] + offset);
                } else {
                    key = (short)(shortTable[param + seedB] + offset);
                }
            }
            // A length of zero or less appends nothing, so outA[0] becomes an empty string.
            if (key > 0) {
                int br = 1;
                DecoderState.position =  (param + key -2 + seedB) + (chr ? 1 : 0);
                // The first char comes from base plus seedA. Each following char adds to the
                // previous one a table entry shifted by r and XORed with keyA, read downwards from
                // position.
                DecoderState.current = (char)(base + seedA);
                roustB.append(DecoderState.current);
                DecoderState.previous = DecoderState.current;
                DecoderState.count = br;
                while (DecoderState.count < key) {
                    if (byteTable != null) {
                        DecoderState.current = (char)((short)(DecoderState.previous +
                                (keyA^(byte)(((byte)(byteTable[DecoderState.position--] + r)))))); } else {
                        DecoderState.current = (char)((short)(DecoderState.previous +
                                (keyA ^ ((short)(shortTable[DecoderState.position--] + r)))));
                    }
                    roustB.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.count++;
                }
            }
            // outA[0] is set on every path, even when nothing was appended.
            outA[0] = roustB.toString();
        }
    }
}
