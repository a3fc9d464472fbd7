/*
 * Scans one binarized row for the start pattern, reads characters one after another until the '*'
 * pattern comes round again, checks two trailing check characters and expands shift pairs into
 * full ASCII, then returns the text as CODE_93 with two end points. decodeRow drives every step:
 * patternMatch turns six bar and space widths into a bit pattern, the index of that pattern in
 * PATTERNS picks the ALPHABET character, and checkChecksums tests the last two characters. The
 * counts array and resultBuilder are instance fields reused on every call, so one instance must
 * not decode two rows at once.
 */
package app.model;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.common.BitArray;

import java.util.Arrays;
import java.util.Map;

public final class AztecDecoder extends RowReader {
  private static final int PATTERN_SUBCODES = 47;

  /**
   * Index-aligned with PATTERNS; the lowercase a-d entries are shift markers that the expansion
   * step below turns into other ASCII characters.
   */
  private static final char[] ALPHABET = ("0123456789ABCDEFGHIJKLMNOP"
                                                 + "QRSTUVWXYZ-. $/+%abcd*").toCharArray();
  /**
   * Each entry is a value patternMatch can produce, and entry i decodes to ALPHABET[i].
   */
  private static int[] PATTERNS = {
      0x114, 0x148, 0x144, 0x142, 0x128, 0x124, 0x122, 0x150,
      0x112, 0x10A, 0x1A8, 0x1A4, 0x1A2, 0x194, 0x192, 0x18A,
      0x168, 0x164, 0x162, 0x134, 0x11A, 0x158, 0x14C, 0x146,
      0x12C, 0x116, 0x1B4, 0x1B2, 0x1AC, 0x1A6, 0x196, 0x19A,
      0x16C, 0x166, 0x136, 0x13A, 0x12E, 0x1D4, 0x1D2, 0x1CA,
      0x16E, 0x176, 0x1AE, 0x126, 0x1DA, 0x1D6, 0x132, 0x15E
  };
  /**
   * Entry 47 maps to '*', so this pattern both finds the start in the row scan and ends the
   * character loop.
   */
  private static final int PATTERN = PATTERNS[PATTERN_SUBCODES];

  private final StringBuilder resultBuilder = new StringBuilder(20);
  /**
   * Six run widths, alternating bar and space, refilled for each pattern tried.
   */
  private final int[] counts = new int[6];

  /**
   * <p>Attempts to decode a one-dimensional barcode format given a single row of
   * an image.</p>
   */
  @Override
  public ScanResult decodeRow(int rowNumber,
                                    BitArray row,
                                    Map<DecodeHint,?> ignored)
      throws ReaderException, DecodeException {

    int width = row.getSize();
    // Scanning begins at the first black pixel; if the row has none, the loop never runs and the
    // method ends with NotFound.
    int rowOffset = row.getNextSet(0);

    Arrays.fill(counts, 0);
    int[] counters = this.counts;
    int patternLength = counters.length;
    boolean isWhite = false;
    int counterPosition = 0;
    int patternStart = rowOffset;

    for (int x = rowOffset; x < width; x++) {
      // XOR with isWhite makes this true whenever the pixel has the colour of the current run, so
      // the run grows by one.
      if (((row.getBitArray()[x / 32] & (1 << (x & 31))) != 0)^isWhite) {
        counters[counterPosition]++;
      } else {
        // Only after six runs are complete is a match attempted.
        if (counterPosition == patternLength - 1) {
          if (patternMatch(counters) == PATTERN) {
            int[] patternInfo = {patternStart, x};

            int nextStart = patternInfo[1];
            // Character reading starts at the first black pixel after the start pattern.
            int end = row.getNextSet(nextStart);
            // Used to tell whether the stop pattern ran to the end of the row.
            int lastStart = width;
            int[] theCounters = this.counts;
            Arrays.fill(theCounters, 0);
            StringBuilder decodedChars = resultBuilder;
            decodedChars.setLength(0);

            int lastStart1 = end;
            char decodedChar;
            int pattern;
            int nextStart1;
            int nextStart2;
      while (true) {
        recordPattern(row, lastStart1, theCounters);
        pattern = patternMatch(theCounters);
        // A negative value means some run scaled outside 1 to 4 modules.
        if (pattern < 0) {
          throw NotFoundException.getNotFoundInstance();
        }
        int value1 = 0;
        // Linear search of PATTERNS; a value with no entry is NotFound.
        while (true) {
          if (value1 >= PATTERNS.length) {
            throw NotFoundException.getNotFoundInstance();
          }
          if (PATTERNS[value1] == pattern) {
            decodedChar = ALPHABET[value1];
            decodedChars.append(decodedChar);
            // The next character begins after the summed widths of this one, moved on to the next
            // black pixel.
            nextStart1 = lastStart1;
            for (int counter : theCounters) {
              nextStart1 += counter;
            }
            nextStart2 = row.getNextSet(nextStart1);
            break;
          }
          value1++;
        }
        // The '*' is appended too, and removed just after the loop.
        if (decodedChar == '*') {
          break;
        }
        lastStart1 = nextStart2;
      }
      StringBuilder resultString = decodedChars;
            int lastPatternSize;
            resultString.deleteCharAt(decodedChars.length() - 1);


            // Width of the stop pattern, used for the right end point.
            lastPatternSize = 0;
            for (int counter : theCounters) {
              lastPatternSize += counter;
            }


            // The stop pattern must be followed by a black pixel still inside the row.
            if (nextStart2 == lastStart
                || !((row.getBitArray()[nextStart2 / 32] & (1 << (nextStart2 & 31))) != 0)) {
              throw NotFoundException.getNotFoundInstance();
            }

            if (resultString.length() < 2) {
              // false positive -- need at least 2 checksum digits
              throw NotFoundException.getNotFoundInstance();
            }

            checkChecksums(resultString);
            // Remove checksum digits
            resultString.setLength(resultString.length() - 2);

            // Expand the shift pairs (a-d followed by a letter) into full ASCII
            int resultLength = resultString.length();
            StringBuilder decoded = new StringBuilder(resultLength);
            for (int i = 0; i < resultLength; i++) {
              char c = resultString.charAt(i);
              if (c >= 'a' && c <= 'd') {
                // A shift marker as the last character has no partner, so it is a format error.
                if (i >= resultLength - 1) {
                  throw FormatException.getFormatInstance();
                }
                i++;
                char next = resultString.charAt(i);
                char expanded;
                switch (c) {
                  case 'a':
                    if (next < 'A' || next > 'Z') {
                      throw FormatException.getFormatInstance();
                    }
                    // 'A'..'Z' map to codes 1..26, e.g. 'aM' gives 77 - 64 = 13.
                    expanded = (char) (next - 64);
                    break;
                  case 'b':
                    if (next >= 'A' && next <= 'E') {
                      // 'A'..'E' give 27..31, e.g. 'bA' gives 65 - 38 = 27.
                      expanded = (char) (next - 38);
                    } else if (next >= 'F' && next <= 'J') {
                      // 'F'..'J' give 59..63, ';' through '?'.
                      expanded = (char) (next - 11);
                    } else if (next >= 'K' && next <= 'O') {
                      // 'K'..'O' give 91..95, '[' through '_'.
                      expanded = (char) (next + 16);
                    } else if (next >= 'P' && next <= 'S') {
                      // 'P'..'S' give 123..126, '{' through '~'.
                      expanded = (char) (next + 43);
                    } else if (next == 'U') {
                      expanded = '\0';
                    } else if (next == 'V') {
                      expanded = '@';
                    } else if (next == 'W') {
                      expanded = '`';
                    } else if (next >= 'T' && next <= 'Z') {
                      expanded = '\u007f';
                    } else {
                      throw FormatException.getFormatInstance();
                    }
                    break;
                  case 'c':
                    if (next >= 'A' && next <= 'O') {
                      // 'A'..'O' give 33..47, '!' through '/'.
                      expanded = (char) (next - 32);
                    } else if (next == 'Z') {
                      expanded = ':';
                    } else {
                      throw FormatException.getFormatInstance();
                    }
                    break;
                  case 'd':
                    if (next < 'A' || next > 'Z') {
                      throw FormatException.getFormatInstance();
                    }
                    // 'dA' gives 65 + 32 = 97, 'a'.
                    expanded = (char) (next + 32);
                    break;
                  default:
                    // Taken only if c is outside 'a'..'d', which the enclosing test excludes.
                    expanded = '\0';
                    break;
                }
                decoded.append(expanded);
              } else {
                decoded.append(c);
              }
            }
            String resultStringQ = decoded.toString();

            // Midpoint of the start pattern: a start at 10 that ends at 28 gives 19.
            float left = (float) (patternInfo[1] + patternInfo[0]) / 2.0f;
            // lastStart1 still holds where the stop pattern starts, because the loop broke before
            // reassigning it.
            float right = lastStart1 + lastPatternSize / 2.0f;
            ScanPoint[] resultPoints = {
                new ScanPoint(left, (float) rowNumber),
                new ScanPoint(right, (float) rowNumber)
            };

            return new ScanResult(resultStringQ, null, resultPoints, BarcodeFormat.CODE_93);
          }
          // With no match, the window slides by one bar and space pair, so the next try begins at
          // the following bar.
          patternStart += counters[0] + counters[1];
          //shift counters by 2
          System.arraycopy(counters, 2, counters, 0, patternLength - 2);

          counters[patternLength - 2] = 0;
          counters[patternLength - 1] = 0;
          // After the shift, positions 0 to 3 hold the old runs 2 to 5, so the new run goes in
          // position 4.
          counterPosition--;
        } else {
          counterPosition++;
        }
        // The current pixel starts a new run of width 1 in the other colour.
        counters[counterPosition] = 1;
        isWhite = !isWhite;
      }
    }
    // The end of the row was reached without finding the start pattern.
    throw NotFoundException.getNotFoundInstance();
  }

  /**
   * Scales each width to a total of 9 modules and rounds it; each must come to 1..4. Bars append
   * that many 1 bits and spaces append that many 0 bits. Widths 2,2,2,4,2,6 sum to 18, scale to
   * 1,1,1,2,1,3 and give 101001000 = 0x148, PATTERNS[1], which is '1'.
   */
  private static int patternMatch(int[] counters) {
    int sum = 0;
    for (int counter : counters) {
      sum += counter;
    }
    int length = counters.length;
    int value = 0;
    for (int i = 0; i < length; i++) {
      int scaledShifted = Math.round(counters[i] * 9.0f / sum);

      if ((scaledShifted <= 0) || (scaledShifted > 4)) {
        return -1;
      }
      if ((i & 0x01) == 0) {
        for (int j = 0; j < scaledShifted; j++) {
          value = (value << 1) | 0x01;
        }
      } else {
        value <<= scaledShifted;
      }
    }
    return value;
  }

  /**
   * The first check character is tested with weights up to 20. The second covers the first as well
   * and uses weights up to 15. With "113", the first '1' at position 1 gives 1*1 = 1, so the check
   * is '1'. The '3' over "11" gives 1*1 + 2*1 = 3, so the check is '3'.
   */
  private static void checkChecksums(CharSequence result) throws DecodeException {
    checkChecksum(result, result.length() - 2, 20);
    checkChecksum(result, result.length() - 1, 15);
  }

  private static void checkChecksum(CharSequence result, int checkPosition, int weightMax)
      throws DecodeException {
    int check = 0;
    // Weight 1 falls on the character just before checkPosition and rises leftward, going back to
    // 1 after weightMax.
    for (int i = checkPosition - 1, weight = 1; i >= 0; i--) {
      check += weight * "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(result.charAt(i));
      if (++weight > weightMax) {
        weight = 1;
      }
    }
    // Every character comes from ALPHABET, so indexOf always finds it and the weighted sum stays
    // non-negative.
    if (result.charAt(checkPosition) != ALPHABET[check % 47]) {
      throw DecodeException.create();
    }
  }


}
