package app.model;

import com.google.zxing.FormatException;

import java.util.Map;

/**
 * This implementation can detect and decode MaxiCode symbols in an image.
 *
 */
public final class AztecReader implements Reader {

  private static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

  private final ErrorCorrector corrector;

  /**
   * Creates a reader that can be reused to decode MaxiCode symbols
   */
  public AztecReader() {
    corrector = new ErrorCorrector();
  }

  /**
   * Locates and decodes a Maxicode in an image.
   *
   * @return the decoded result of the Maxicode
   * @throws NotFoundException if a Maxicode cannot be found
   * @throws DecodeException if error correction fails
   * @throws FormatException if a Maxicode cannot be decoded
   */
  @Override
  public DecoderResult decode(Binarizer image, Map<DecodeHintType,?> hints)
      throws DecodeException, NotFoundException, FormatException {

    // Only images hinted as pure barcodes are handled. Without the hint, no search is attempted.
    if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      throw NotFoundException.create();
    }

    // The black matrix is computed once and then cached on the image.
    if (image.matrix == null) {
      image.matrix = image.binarizer.getBlackMatrix();
    }

    BitMatrix bits = image.matrix;

    int[] enclosingRectangle = bits.getEnclosingRectangle();
    if (enclosingRectangle == null) {
      throw NotFoundException.create();
    }

    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];


    // The symbol is sampled as a 30x33 grid stretched over the enclosing rectangle.
    int dimension = 33;
    BitMatrix matrix = new BitMatrix(30, 33);

    for (int y = 0; y < dimension; y++) {
      int iy = top + (y * height +  height / 2) / dimension;
      for (int x = 0; x < 30; x++) {
        // Odd rows are shifted half a module. For example, with width 300, x=0 samples left+5 on
        // even rows and left+10 on odd rows.
        int ix = left + Math.min((x * width + width / 2 + (y & 0x01) * width / 2) / 30, width - 1);
        if (bits.get(ix, iy)) {
          matrix.set(x, y);
        }
      }
    }

    ErrorCorrector ecLevel = corrector;
    AztecBits aztec = new AztecBits(matrix);

    // Holds 144 six-bit codewords: 20 primary and 124 secondary.
    byte[] rsData = new byte[144];
    int height1 = aztec.matrix.getHeight();
    int width1 = aztec.matrix.getWidth();
    for (int y = 0; y < height1; y++) {
      int[] rows = AztecBits.MATRIX_TABLE[y];
      int columns = width1;
      for (int x = 0; x < columns; x++) {
        int dataIndex = rows[x];
        // Negative MATRIX_TABLE entries mark modules that carry no codeword bit.
        if (dataIndex >= 0 && aztec.matrix.get(x, y)) {
          int rsDataIndex = dataIndex / 6;
          // Bits fill each codeword most significant first. For example, dataIndex 7 sets 1<<4 in
          // codeword 1.
          rsData[rsDataIndex] |= (byte) (1 << (5 - dataIndex % 6));
        }
      }
    }

    // The primary block (10 data plus 10 EC codewords) must be corrected before the mode is read.
    ecLevel.correctBytes(rsData,0,10,10,0);
    int modeFromRs = rsData[0] & 0x0F;

    byte[] dataArray;
    switch (modeFromRs) {
      case 2:
      case 3:
      case 4:
        // The secondary block is corrected as even and odd halves, each with 20 EC codewords.
        ecLevel.correctBytes(rsData,20,84, 40, 1);
        ecLevel.correctBytes(rsData,20,84, 40, 2);
        dataArray = new byte[94];
        break;
      case 5:
        ecLevel.correctBytes(rsData,20,68, 56, 1);
        ecLevel.correctBytes(rsData,20,68, 56, 2);
        dataArray = new byte[78];
        break;
      default:
        // We don't recognize the mode, so we don't know the error detection and correction scheme.
        throw FormatException.getFormatInstance();
    }

    // The output keeps the 10 primary data codewords followed by the secondary data and drops all
    // EC codewords. For example, 10+84 gives 94.
    System.arraycopy(rsData,0, dataArray,0,10);
    System.arraycopy(rsData,20, dataArray,10,dataArray.length-10);

    DecodedContent result =
        BarcodeValue.decode(dataArray, modeFromRs);
    DecoderResult decoderResult =
        new DecoderResult(result.text, result.rawBytes, EMPTY_POINTS,
                                BarcodeFormat.MAXICODE);
    String ecLevel1 = result.ecLevel;
    // Metadata is added only when the decoded content reports a level.
    if (ecLevel1 != null) {
      decoderResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel1);
    }
    return decoderResult;



  }

  @Override
  public void reset() {
    // do nothing
  }

}
