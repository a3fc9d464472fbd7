package app.model;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.common.BitArray;

import java.util.Map;

// EAN codes: a start guard, the digits in two halves around a middle guard, an end guard and quiet zones; the last
// digit is a check digit.
public abstract class EanDecoderBase extends RowReader {
    private static final float MAX_AVG_VARIANCE = 0.48f;
    private static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;

    static final int[] START_END_PATTERN = {1, 1, 1};
    static final int[] MIDDLE_PATTERN = {1, 1, 1, 1, 1};
    // Widths of the four runs of each digit 0-9 in the odd-parity ("L") set.
    static final int[][] DIGIT_PATTERNS = {
            {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
            {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};
    // The L set followed by the even-parity ("G") set, each G pattern an L pattern reversed: entry 10 + d is d in G.
    static final int[][] FIRST_HALF_PATTERNS = new int[20][];

    static {
        for (int i = 0; i < 10; i++) {
            FIRST_HALF_PATTERNS[i] = DIGIT_PATTERNS[i];
            int[] reversed = new int[4];
            for (int j = 0; j < 4; j++) {
                reversed[j] = DIGIT_PATTERNS[i][3 - j];
            }
            FIRST_HALF_PATTERNS[10 + i] = reversed;
        }
    }

    // Appends the digits after the start guard to result and returns where the last one ends.
    protected abstract int decodeDigits(BitArray row, int[] startRange, StringBuilder result) throws ReaderException, DecodeException;

    abstract BarcodeFormat getFormat();

    @Override
    public ScanResult decodeRow(int rowNumber, BitArray row, Map<DecodeHint, ?> hints) throws ReaderException, DecodeException {
        int[] startRange = findStartGuard(row);
        StringBuilder result = new StringBuilder(20);
        int[] endRange = findPattern(row, decodeDigits(row, startRange, result), false, START_END_PATTERN);
        // The quiet zone after the end guard is at least as wide as the guard.
        int end = endRange[1];
        int quietEnd = end + (end - endRange[0]);
        if (quietEnd >= row.getSize() || !row.isRange(end, quietEnd, false)) {
            throw NotFoundException.getNotFoundInstance();
        }
        String text = result.toString();
        if (text.length() < 8) {
            throw NotFoundException.getNotFoundInstance();
        }
        if (!checkDigitMatches(text)) {
            throw ChecksumException.getChecksumInstance();
        }
        float y = rowNumber;
        return new ScanResult(text, null, new ScanPoint[]{new ScanPoint((startRange[0] + startRange[1]) / 2f, y),
                new ScanPoint((endRange[0] + endRange[1]) / 2f, y)}, getFormat());
    }

    // Digits are weighted 3 and 1 from the right, the check digit left out; the check digit brings the sum to a
    // multiple of 10. For example 400638133393 weighs to 89, so its check digit is 1.
    static boolean checkDigitMatches(String digits) {
        int length = digits.length() - 1;
        int sum = 0;
        for (int i = length - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                return false;
            }
            sum += (length - i) % 2 == 1 ? 3 * digit : digit;
        }
        return (10 - sum % 10) % 10 == digits.charAt(length) - '0';
    }

    // A start guard with a quiet zone before it as wide as the guard.
    private static int[] findStartGuard(BitArray row) throws NotFoundException {
        int next = 0;
        while (true) {
            int[] range = findPattern(row, next, false, START_END_PATTERN);
            int start = range[0];
            next = range[1];
            int quietStart = start - (next - start);
            if (quietStart >= 0 && row.isRange(quietStart, start, false)) {
                return range;
            }
        }
    }

    // Start and end of the first place from offset on where the runs match pattern, beginning with a space when
    // whiteFirst.
    static int[] findPattern(BitArray row, int offset, boolean whiteFirst, int[] pattern) throws NotFoundException {
        int[] counters = new int[pattern.length];
        offset = whiteFirst ? row.getNextUnset(offset) : row.getNextSet(offset);
        int position = 0;
        int patternStart = offset;
        boolean isWhite = whiteFirst;
        for (int x = offset; x < row.getSize(); x++) {
            if (row.get(x) != isWhite) {
                counters[position]++;
                continue;
            }
            if (position == counters.length - 1) {
                if (patternMatchVariance(counters, pattern, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                    return new int[]{patternStart, x};
                }
                patternStart += counters[0] + counters[1];
                System.arraycopy(counters, 2, counters, 0, position - 1);
                counters[position - 1] = 0;
                counters[position] = 0;
                position--;
            } else {
                position++;
            }
            counters[position] = 1;
            isWhite = !isWhite;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    // Index of the pattern in patterns that the four runs from offset match best.
    static int decodeDigit(BitArray row, int[] counters, int offset, int[][] patterns) throws NotFoundException {
        recordPattern(row, offset, counters);
        float bestVariance = MAX_AVG_VARIANCE;
        int best = -1;
        for (int i = 0; i < patterns.length; i++) {
            float variance = patternMatchVariance(counters, patterns[i], MAX_INDIVIDUAL_VARIANCE);
            if (variance < bestVariance) {
                bestVariance = variance;
                best = i;
            }
        }
        if (best < 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        return best;
    }
}
