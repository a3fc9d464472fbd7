package app.model;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

/**
 * Decodes a 15-bit code into an ErrorCorrectionLevel and a 3-bit value by looking it up in the table,
 * tolerating up to three flipped bits.
 */
final class CacheManager {
  private static final int[][] FORMAT_INFO_DECODE_LOOKUP = {{21522, 0}, {20773, 1}, {24188, 2}, {23371, 3}, {17913, 4}, {16590, 5}, {20375, 6}, {19104, 7}, {30660, 8}, {29427, 9}, {32170, 10}, {30877, 11}, {26159, 12}, {25368, 13}, {27713, 14}, {26998, 15}, {5769, 16}, {5054, 17}, {7399, 18}, {6608, 19}, {1890, 20}, {597, 21}, {3340, 22}, {2107, 23}, {13663, 24}, {12392, 25}, {16177, 26}, {14854, 27}, {9396, 28}, {8579, 29}, {11994, 30}, {11245, 31}};
  final byte bits;
  
  final ErrorCorrectionLevel info;
  
  /**
   * Bits 3-4 of data pick the ErrorCorrectionLevel and bits 0-2 become bits; data 13 (binary 01101) gives
   * forBits(1) and bits 5.
   */
  private CacheManager(int data) {
    this.info = ErrorCorrectionLevel.forBits(data >> 3 & 0x3);
    this.bits = (byte)(data & 0x7);
  }
  
  /**
   * Counts the differing bits; 0b1010 against 0b0110 gives 2.
   */
  static int bitDistance(int first, int second) {
    return Integer.bitCount(first ^ second);
  }
  
  /**
   * Tries the codes as given first, then both XORed with 0x5412, so an unmasked match wins.
   */
  static CacheManager find(int first, int second) {
    CacheManager found = search(first, second);
    CacheManager result = found;
    if (found == null)
      result = search(first ^ 0x5412, second ^ 0x5412); 
    return result;
  }
  
  // Returns the entry matching either code, else the nearest one when it differs in at most three bits.
  private static CacheManager search(int first, int second) {
    int[][] table = FORMAT_INFO_DECODE_LOOKUP;
    int length = table.length;
    byte index = 0;
    int bestDistance = Integer.MAX_VALUE;
    int bestData = 0;
    // On equal distances the earlier entry is kept, because only a strictly smaller distance
    // replaces the best.
    while (index < length) {
      int[] entry = table[index];
      int code = entry[0];
      if (code == first || code == second)
        return new CacheManager(entry[1]); 
      int distance = bitDistance(first, code);
      if (distance < bestDistance) {
        bestData = entry[1];
        bestDistance = distance;
      } 
      if (first != second) {
        distance = bitDistance(code, second);
        if (distance < bestDistance) {
          bestData = entry[1];
          bestDistance = distance;
        } 
      } 
      index++;
    } 
    return (bestDistance <= 3) ? new CacheManager(bestData) : null;
  }
  
  public final boolean equals(Object other) {
    if (!(other instanceof CacheManager))
      return false; 
    return !(this.info != ((CacheManager)other).info || this.bits != ((CacheManager)other).bits);
  }
  
  /**
   * Unique for every pair, since bits never exceeds 7 and fits below the shifted ordinal.
   */
  public final int hashCode() {
    return this.info.ordinal() << 3 | this.bits;
  }
}
