/*
 * Reads the eight digits of an EAN-8 barcode row for the shared decoder base: four digits, then
 * the middle pattern, then four more, with each digit's width advancing the read position.
 */
package app.model;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ReaderException;
import com.google.zxing.common.BitArray;

import java.util.Arrays;

public final class Ean8Decoder extends EanDecoderBase {
    private final int[] counters = new int[4];

    @Override
    protected final int decodeDigits(final BitArray row, final int[] startRange, final StringBuilder result) throws ReaderException {
        Arrays.fill(counters, 0);
        int digitCount = 0;
        int i = startRange[1];
        int limit = row.getSize();

        // Four digits on each side of the middle pattern.
        while(digitCount < 4 && i < limit) {
            // 48 is '0', so a decoded value of 7 appends '7'; the counters sum to the digit's
            // width, which moves i past it.
            result.append((char)(48 + decodeDigit(row, counters, i, DIGIT_PATTERNS)));
            for (final int counter : counters)
                i += counter;
            digitCount++;
        }
        // Index 1 of the found middle pattern is where the right-hand digits start.
        i = findPattern(row, i, true, MIDDLE_PATTERN)[1];

        for (digitCount = 0; digitCount < 4 && i < limit; digitCount++) {
            result.append((char)(48 + decodeDigit(row, counters, i, DIGIT_PATTERNS)));
            for (final int counter : counters)
                i += counter;
        }

        return i;
    }
    @Override
    final BarcodeFormat getFormat() {
        return BarcodeFormat.EAN_8;
    }
}
