/*
 * Decodes the digits after an EAN-13 start guard and rebuilds the leading digit from them. Six
 * left-half digits are read first, and their parity bits are matched against PATTERNS to choose
 * the digit put in front. Then the middle guard is skipped, six right-half digits are read, and
 * the offset after the last bar is returned.
 */
package app.model;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ReaderException;
import com.google.zxing.common.BitArray;

public final class Ean13Decoder extends EanDecoderBase {
   private static int[] PATTERNS = new int[]{0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
   /**
    * Bar and space widths for one digit, reused on every call; their sum is that digit's width.
    */
   private final int[] counters = new int[4];

   @Override
   protected final int decodeDigits(BitArray row, int[] startRange, StringBuilder result) throws ReaderException, DecodeException {
      int[] counters = this.counters;
      counters[0] = 0;
      counters[1] = 0;
      counters[2] = 0;
      counters[3] = 0;
      int end = row.getSize();
      int offset = startRange[1];
      int parityBits = 0;
      int digitIndex = 0;

      while(digitIndex < 6 && offset < end) {
         int digit = decodeDigit(row, counters, offset, FIRST_HALF_PATTERNS);
         result.append((char)(digit % 10 + 48));

         for(int counter : counters) {
            offset += counter;
         }

         // The parity pattern of the first six digits encodes the leading digit.
         if(digit >= 10) {
            // Index 0 sets bit 5 (value 32) and index 5 sets bit 0.
            parityBits |= 1 << 5 - digitIndex;
         }

         ++digitIndex;
      }

      int firstDigit = 0;

      // Searches PATTERNS for parityBits, and throws DecodeException if none of the ten entries
      // matches.
      while(true) {
         if(firstDigit < 10) {
            if(parityBits != PATTERNS[firstDigit]) {
               ++firstDigit;
               continue;
            }

            firstDigit += 48;
            result.insert(0, (char)firstDigit);
            offset = findPattern(row, offset, true, MIDDLE_PATTERN)[1];

            for(int index = 0; index < 6 && offset < end; ++index) {
               result.append((char)(decodeDigit(row, counters, offset, DIGIT_PATTERNS) + 48));

               for(int counter : counters) {
                  offset += counter;
               }
            }

            return offset;
         }

         throw DecodeException.getInstance();
      }
   }

   @Override
   final BarcodeFormat getFormat() {
      return BarcodeFormat.EAN_13;
   }
}
