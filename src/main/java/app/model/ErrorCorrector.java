package app.model;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/**
 * <p>Corrects errors in blocks of codewords with a Reed-Solomon decoder.</p>
 */
public final class ErrorCorrector {

  private final ReedSolomonDecoder decoder;

  public ErrorCorrector() {
    this.decoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
  }

  /**
   * <p>Given data and error-correction codewords received, possibly corrupted by errors, attempts to
   * correct the errors in-place.</p>
   *
   * @param codewordBytes data and error correction codewords
   * @param start offset into codewordBytes at which the block begins
   * @param numDataCodewords number of codewords that are data bytes
   * @param numECCodewords number of codewords that are error correction
   * @param startPos 0 to use every codeword, 1 for the even ones, 2 for the odd ones
   * @throws DecodeException if error correction fails
   */
  public void correctBytes(byte[] codewordBytes, int start, int numDataCodewords, int numECCodewords, int startPos) throws DecodeException {
    // When interleaved, only every second codeword belongs to this block, which halves both
    // counts. For example, 84 data and 40 EC codewords with startPos 1 give 62 codewords, of which
    // 20 are EC.
    int skip = (startPos == 0) ? 1 : 2;
    int startCount = (numDataCodewords + numECCodewords) / skip;
    int[] codewordBytesInts = new int[startCount];
    for (int i = 0; i < numDataCodewords + numECCodewords; i++) {
      if ((startPos == 0) || (i % 2 == startPos - 1)) {
        // Mask to the unsigned range 0..255 that the decoder works on.
        codewordBytesInts[i / skip] = codewordBytes[i + start] & 0xFF;
      }
    }

    try {
      // Corrects codewordBytesInts in place. Any failure is reported as DecodeException.
      decoder.decode(codewordBytesInts, numECCodewords / skip);
    } catch (ReedSolomonException ignored) {
      throw DecodeException.create();
    }
    // Copy back into array of bytes -- only need to worry about the bytes that were data
    // We don't care about errors in the error-correction codeword bytes
    for (int i = 0; i < numDataCodewords; i++) {
      if ((startPos == 0) || (i % 2 == startPos - 1)) {
        codewordBytes[i + start] = (byte) codewordBytesInts[i / skip];
      }
    }
  }

}
