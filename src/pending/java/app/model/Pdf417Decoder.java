/*
 * Decodes a PDF417 barcode from an image. Detection yields a bit matrix and one set of eight
 * corner points per symbol found. For each set, the codeword width range is estimated from the
 * points, and the codewords are decoded and wrapped in a result with the error correction level
 * and optional extra metadata. Only the first result is returned, and finding no symbol raises
 * NotFoundException.
 */
package app.model;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Pdf417Decoder implements BarcodeReader {
    @Override
    public final DecodeResult decode(BarcodeImage image, Map<DecodeHint, ?> hints) throws InvalidCodeException, NotFoundException, CorruptCodeException {
        List<DecodeResult> list = new ArrayList<>();
        DetectionResult detection = CodeDetector.detect(image, false);
        for (ResultPoint[] points : detection.points) {
            BitMatrix bits = detection.bits;

            // narrowest and widest distance over the point pairs 0/4, 6/2, 1/5 and 7/3; pairs 6/2 and 7/3 are scaled by 17/18
            int width04 = points[0] != null && points[4] != null ? (int) Math.abs(points[0].getX() - points[4].getX()) : Integer.MAX_VALUE;
            int width62 = points[6] != null && points[2] != null ? (int) Math.abs(points[6].getX() - points[2].getX()) : Integer.MAX_VALUE;
            int width15 = points[1] != null && points[5] != null ? (int) Math.abs(points[1].getX() - points[5].getX()) : Integer.MAX_VALUE;
            int width73 = points[7] != null && points[3] != null ? (int) Math.abs(points[7].getX() - points[3].getX()) : Integer.MAX_VALUE;
            // A pair with a null point contributes Integer.MAX_VALUE. For example, pair 6/2 at 198
            // pixels counts as 198*17/18 = 187.
            int minWidth = Math.min(Math.min(width04, width62 * 17 / 18), Math.min(width15, width73 * 17 / 18));

            // Here a missing pair gives 0, so it cannot raise the maximum.
            int maxWidth04 = points[0] != null && points[4] != null ? (int) Math.abs(points[0].getX() - points[4].getX()) : 0;
            int maxWidth62 = points[6] != null && points[2] != null ? (int) Math.abs(points[6].getX() - points[2].getX()) : 0;
            int maxWidth15 = points[1] != null && points[5] != null ? (int) Math.abs(points[1].getX() - points[5].getX()) : 0;
            int maxWidth73 = points[7] != null && points[3] != null ? (int) Math.abs(points[7].getX() - points[3].getX()) : 0;
            int maxWidth = Math.max(Math.max(maxWidth04, maxWidth62 * 17 / 18), Math.max(maxWidth15, maxWidth73 * 17 / 18));

            // Points 4 to 7 are passed on as the reference corners, together with the estimated
            // width range.
            DecoderOutput output = CodewordDecoder.decode(bits, points[4], points[5], points[6], points[7], minWidth, maxWidth);
            DecodeResult result = new DecodeResult(output.text, output.rawBytes, points, BarcodeFormat.PDF_417);
            result.putMetadata(MetadataKey.ERROR_CORRECTION_LEVEL, output.errorCorrectionLevel);
            Pdf417ExtraData extraData = (Pdf417ExtraData) output.extra;
            if (extraData != null) {
                result.putMetadata(MetadataKey.PDF417_EXTRA_METADATA, extraData);
            }
            list.add(result);
        }

        DecodeResult[] results = list.toArray(new DecodeResult[list.size()]);
        // The list is empty only when detection returned no point sets.
        if (results == null || results.length == 0 || results[0] == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        return results[0];
    }

    /**
     * Keeps no state between decode calls, so there is nothing to clear.
     */
    @Override
    public final void reset() {
    }
}
