/*
 * Builds a 32-character uppercase hex identifier from the current time, a process-wide counter,
 * the process id and an IdSource seed. It is computed once in the constructor and returned by
 * toString.
 */
package app.model;

import android.os.Process;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

final class UniqueId {
    private static final AtomicLong counter = new AtomicLong(0);
    private final String value;

    UniqueId(IdSource idSource) {
        // Layout: bytes 0-3 seconds, 4-5 milliseconds, 6-7 counter, 8-9 process id, all
        // big-endian.
        byte[] bytes = new byte[10];
        long time = new Date().getTime();
        long seconds = time / 1000;
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // Epoch seconds are truncated to 32 bits.
        buffer.putInt((int) seconds);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.position(0);
        byte[] secondsBytes = buffer.array();
        bytes[0] = secondsBytes[0];
        bytes[1] = secondsBytes[1];
        bytes[2] = secondsBytes[2];
        bytes[3] = secondsBytes[3];
        byte[] millisBytes = toShortBytes(time % 1000);
        bytes[4] = millisBytes[0];
        bytes[5] = millisBytes[1];
        // Only the low 16 bits of the counter are kept, so its bytes repeat every 65536 ids.
        byte[] countBytes = toShortBytes(counter.incrementAndGet());
        bytes[6] = countBytes[0];
        bytes[7] = countBytes[1];
        byte[] pidBytes = toShortBytes(Integer.valueOf(Process.myPid()).shortValue());
        bytes[8] = pidBytes[0];
        bytes[9] = pidBytes[1];
        String sourceHex = HexUtils.toHexString(idSource.getSeed());
        String idHex = HexUtils.toHexString(bytes);
        // The 20 hex digits of bytes are followed by the first 12 hex characters of the seed. A
        // seed whose hex form is shorter than 12 characters makes substring throw.
        value = String.format(Locale.US, "%s%s%s%s", new Object[]{idHex.substring(0, 12), idHex.substring(12, 16), idHex.subSequence(16, 20), sourceHex.substring(0, 12)}).toUpperCase(Locale.US);
    }

    /**
     * Keeps the low 16 bits in big-endian order, ByteBuffer's default; 999 gives 0x03 0xE7.
     */
    private static byte[] toShortBytes(long number) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.putShort((short) ((int) number));
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.position(0);
        return buffer.array();
    }

    @Override
    public final String toString() {
        return value;
    }
}
