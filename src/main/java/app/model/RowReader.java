package app.model;

import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.common.BitArray;

import java.util.Arrays;
import java.util.Map;

// Reads a one-dimensional barcode from one image row.
public abstract class RowReader {

    public abstract ScanResult decodeRow(int rowNumber, BitArray row, Map<DecodeHint, ?> hints) throws ReaderException, DecodeException;

    // Fills counters with the widths of the runs of equal pixels from start on; the row may end in the last run.
    protected static void recordPattern(BitArray row, int start, int[] counters) throws NotFoundException {
        Arrays.fill(counters, 0);
        int end = row.getSize();
        if (start >= end) {
            throw NotFoundException.getNotFoundInstance();
        }
        boolean isWhite = !row.get(start);
        int position = 0;
        int i = start;
        for (; i < end; i++) {
            if (row.get(i) != isWhite) {
                counters[position]++;
            } else if (++position == counters.length) {
                break;
            } else {
                counters[position] = 1;
                isWhite = !isWhite;
            }
        }
        if (position != counters.length && !(position == counters.length - 1 && i == end)) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    // Average deviation of the run widths from pattern, per pixel; infinite when one run is off by more than
    // maxIndividualVariance of a module.
    protected static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < counters.length; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float unit = (float) total / patternLength;
        float maxVariance = maxIndividualVariance * unit;
        float totalVariance = 0;
        for (int i = 0; i < counters.length; i++) {
            float variance = Math.abs(counters[i] - pattern[i] * unit);
            if (variance > maxVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / total;
    }
}
