/*
 * Scans one row of pixels for a Code 39 barcode and returns its text together with the two end
 * points. decodeRow walks the row run by run and keeps a sliding window of nine bar and space
 * widths. decodeCode turns each window into a nine-bit wide/narrow mask. Once a start/stop mask is
 * found, characters are read one by one up to the next start/stop mask, and an optional mod-43
 * check character is verified and then dropped. The counts array and the result builder are fields
 * that every call resets and reuses, so an instance decodes one row at a time.
 */
package app.model;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

import java.util.Arrays;
import java.util.Map;

public final class Code39RowReader extends RowReader {

    /**
     * Entry i is the nine-bit mask of the character at index i in the alphabet string used in
     * decodeRow, so the lookup loop maps a mask to a character purely by position.
     */
    private static int[] patternCodes = { 0x34, 0x121, 0x61, 0x160, 0x31, 0x130, 0x70, 0x25, 0x124, 0x64, 0x109, 0x49, 0x148, 0x19,
            0x118, 0x58, 0x0D, 0x10C, 0x4C, 0x1C, 0x103, 0x43, 0x142, 0x13, 0x112, 0x52, 0x07, 0x106, 0x46, 0x16, 0x181,
            0xC1, 0x1C0, 0x91, 0x190, 0xD0, 0x85, 0x184, 0xC4, 0xA8, 0xA2, 0x8A, 0x2A };

    /**
     * When true, the last decoded character must equal the mod-43 check character of the ones
     * before it, and it is removed from the text.
     */
    private final boolean checksum;
    private final boolean extended;
    private final StringBuilder resultBuilder;
    private final int[] counts;

    public Code39RowReader() {
        this(false);
    }

    public Code39RowReader(final boolean checksum) {
        this(checksum, (byte) 0);
    }

    private Code39RowReader(final boolean checksum, final byte extended) {
        this.checksum = checksum;
        this.extended = false;
        resultBuilder = new StringBuilder(20);
        counts = new int[9];
    }

    @Override
    public final ScanResult decodeRow(final int rowNumber,
                                      final BitArray row,
                                      final Map<DecodeHint, ?> hints)
            throws ChecksumException, NotFoundException {
        int[] counters = this.counts;
        Arrays.fill(counters, 0);
        StringBuilder result = resultBuilder;
        result.setLength(0);
        int end = row.getSize();
        // Scanning begins at the first dark pixel; on a row with none, BitArray.getNextSet returns
        // the size and the loop body never runs.
        int rowOffset = row.getNextSet(0);

        int counterPosition = 0;
        int patternStart = rowOffset;
        boolean isWhite = false;
        int patternLength = counters.length;

        for (int x = rowOffset; x < end; x++) {
            // the row keeps 32 bits per int
            if (((row.getBitArray()[x / 32] & (1 << (x & 0x1f))) != 0) != isWhite) {
                counters[counterPosition]++;
            } else {
                // When the colour changes with all nine runs counted, the window is tested as a
                // start pattern. It also needs white of at least half its width before it: a
                // 40-pixel pattern starting at 100 needs pixels 80 to 100 clear.
                if (counterPosition == patternLength - 1) {
                    // 0x94 is the pattern of the '*' start/stop character
                    if (decodeCode(counters) == 0x94 &&
                        row.isRange(Math.max(0, patternStart - (x - patternStart) / 2), patternStart, false)) {
                        // start keeps the start pattern's pixel span, and its midpoint becomes the
                        // left end point of the result.
                        int[] start = new int[]{patternStart, x};
                        int nextStart = row.getNextSet(start[1]);
                        int nextEnd = row.getSize();
                        boolean decodedChar;
                        do {
                            // recordPattern refills counters from nextStart. A mask that is not in
                            // the table and is not the start/stop mask ends the whole scan with
                            // NotFoundException.
                            recordPattern(row, nextStart, counters);
                            int pattern = decodeCode(counters);
                            if (pattern < 0) {
                                throw NotFoundException.getNotFoundInstance();
                            }
                            char decodedChar1 = '*';
                            boolean matched = false;
                            for (int code = 0; code < patternCodes.length; code++) {
                                if (patternCodes[code] == pattern) {
                                    decodedChar1 = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".charAt(code);
                                    matched = true;
                                    break;
                                }
                            }
                            if (!matched && pattern != 0x94) {
                                throw NotFoundException.getNotFoundInstance();
                            }

                            result.append(decodedChar1);
                            // Adding the nine widths gives the pixel just past this character, and
                            // the next dark pixel after the gap is where the following character
                            // starts.
                            int lastStart = nextStart;
                            for (int value : counters) {
                                lastStart += value;
                            }

                            int lastEnd = row.getNextSet(lastStart);
                            decodedChar = decodedChar1 == '*';

                            if (decodedChar) {
                                result.setLength(result.length() - 1);
                                int lastCounter = 0;

                                for (int counter : counters) {
                                    lastCounter += counter;
                                }

                                // Because - binds tighter than <<, the left side is twice the
                                // white gap after the stop pattern. Unless no dark pixel follows,
                                // that doubled gap must reach the pattern width: with width 24, a
                                // gap of 12 passes and a gap of 10 fails.
                                if (lastEnd != nextEnd && lastEnd - nextStart - lastCounter << 1 < lastCounter) {
                                    throw NotFoundException.getNotFoundInstance();
                                }

                                if (this.checksum) {
                                    // Worked check: for "ABL", A and B are at 10 and 11, giving a
                                    // total of 21. Index 21 of the alphabet is 'L', so the check
                                    // passes and the text becomes "AB".
                                    int max = result.length() - 1;
                                    int total = 0;

                                    for (int index = 0; index < max; index++) {
                                        total += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".indexOf(this.resultBuilder.charAt(index));
                                    }

                                    if (result.charAt(max) != "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".charAt(total % 43)) {
                                        throw ChecksumException.getChecksumInstance();
                                    }

                                    result.setLength(max);
                                }
                                if (result.length() == 0) {
                                    throw NotFoundException.getNotFoundInstance();
                                }

                                String resultString = result.toString();
                                float left = (float) (start[1] + start[0]) / 2.0F;
                                float right = (float) nextStart + (float) lastCounter / 2.0F;
                                float y = (float) rowNumber;
                                return new ScanResult(resultString, null, new ScanPoint[]{new ScanPoint(left, y),
                                        new ScanPoint(right, y)}, BarcodeFormat.CODE_39);
                            }
                            nextStart = lastEnd;
                        } while (!decodedChar);
                        break;
                    }

                    // No start pattern here, so the window slides by one bar and one space. The
                    // last seven runs move to slots 0 to 6, and the current pixel opens slot 7.
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    --counterPosition;
                } else {
                    ++counterPosition;
                }

                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Returns the nine-bit mask, with the first run as the highest bit, when exactly three runs
     * are wide; otherwise it returns -1. A run is wide when it exceeds the narrowest run above the
     * threshold. If more than three runs are wide, the threshold rises to that width and the pass
     * repeats. Example: [1,2,2,5,2,5,2,5,2] first marks eight runs as wide, then with threshold 1
     * marks only the three 5s, giving 0x2A.
     */
    private static int decodeCode(int[] counters) {
        int width = counters.length;
        int rowOffset = 0;

        while (true) {
            int narrowestBar = Integer.MAX_VALUE;

            int barIndex;
            for (int object : counters) {
                if (object < narrowestBar && object > rowOffset) {
                    narrowestBar = object;
                }
            }


            int wideBarsSum = 0;
            int bar_count = 0;
            int wide_bar_sum = 0;

            for (barIndex = 0; barIndex < width; ++barIndex) {
                int counter = counters[barIndex];
                if (counter > narrowestBar) {
                    bar_count |= 1 << width - 1 - barIndex;
                    ++wideBarsSum;
                    wide_bar_sum += counter;
                }
            }

            if (wideBarsSum == 3) {
                for (barIndex = 0; barIndex < width && wideBarsSum > 0; ++barIndex) {
                    int counterValue = counters[barIndex];
                    if (counterValue > narrowestBar) {
                        --wideBarsSum;
                        // Any wide run reaching half the wide total is rejected: wide runs of 2, 2
                        // and 9 total 13, and 9·2=18 ≥ 13 gives -1.
                        if (counterValue << 1 >= wide_bar_sum) {
                            return -1;
                        }
                    }
                }

                return bar_count;
            }

            if (wideBarsSum <= 3) {
                break;
            }

            rowOffset = narrowestBar;
        }

        return -1;
    }
}
