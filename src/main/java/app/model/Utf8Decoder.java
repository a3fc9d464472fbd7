/*
 * Decodes UTF-8 sequences of two, three or four bytes, which the caller has already split out,
 * into chars at a given buffer position. Malformed input throws GestureOverlayView.invalidUtf8().
 * isNotTrailingByte and isOneByte classify single bytes for the callers.
 */
package app.model;

final class Utf8Decoder {

  static void decodeTwoBytes(byte b1, byte b2, char[] resultBuffer, int resultPos)
      throws GestureOverlayView {
    if ((b1 < -62) || isNotTrailingByte(b2)) {
      throw GestureOverlayView.invalidUtf8();
    }
    // Example: 0xC3 0xA9 gives (0x03 << 6) | 0x29 = 0xE9.
    resultBuffer[resultPos] = (char) (((b1 & 0x1f) << 6) | (b2 & 0x3f));
  }

  /* decodes a four-byte sequence into a surrogate pair */
  static void decodeFourBytes(byte b1, byte b2, byte b3, byte b4, char[] resultBuffer,
      int resultPos) throws GestureOverlayView {
    if (isNotTrailingByte(b2)
        || (((b1 << 28) + (b2 + 112)) >> 30) != 0
        || isNotTrailingByte(b3)
        || isNotTrailingByte(b4)) {
      throw GestureOverlayView.invalidUtf8();
    }
    int codepoint = ((b1 & 0x07) << 18) | ((b2 & 0x3f) << 12) | ((b3 & 0x3f) << 6) | (b4 & 0x3f);
    // 55232 is 0xD7C0, that is 0xD800 minus 0x40, which folds in the subtraction of 0x10000.
    // Example: 0x1F600 gives a high char of 0x7D + 0xD7C0 = 0xD83D and a low char of 0x200 +
    // 0xDC00 = 0xDE00.
    resultBuffer[resultPos] = (char) ((codepoint >>> 10) + 55232);
    resultBuffer[resultPos + 1] = (char) ((codepoint & 0x3ff) + 56320);
  }

  static void decodeThreeBytes(byte b1, byte b2, byte b3, char[] resultBuffer, int resultPos)
      throws GestureOverlayView {
    if (isNotTrailingByte(b2)
        // overlong encoding
        || (b1 == -32 && b2 < -96)
        // surrogate code point
        || (b1 == -19 && b2 >= -96)
        || isNotTrailingByte(b3)) {
      throw GestureOverlayView.invalidUtf8();
    }
    resultBuffer[resultPos] = (char) (((b1 & 0x0f) << 12) | ((b2 & 0x3f) << 6) | (b3 & 0x3f));
  }

  static boolean isNotTrailingByte(byte b) {
    // Trailing bytes 0x80..0xBF are -128..-65 as signed bytes, so any byte greater than -65 is
    // rejected.
    return b > -65;
  }

  static boolean isOneByte(byte b) {
    return b >= 0;
  }

}
