/*
 * Tests one-dimensional barcode readers on rows built by hand, and a Reed-Solomon repair. Helpers
 * write bar and space run widths as a module string, '1' for bar and '0' for space, framed by ten
 * quiet modules on each side. row() then turns the string into a zxing BitArray at two pixels per
 * module, which the readers' decodeRow reads. The repair test builds a valid codeword with zxing's
 * encoder, damages four symbols and lets ErrorCorrector restore the data.
 */
package app.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import java.util.Arrays;

import org.junit.Test;

// Barcode rows drawn module by module are read by the one-dimensional readers; a Reed-Solomon block is repaired.
public class BarcodeReadersTest {

    @Test
    public void readsEan13AndChecksItsCheckDigit() throws Exception {
        // The row number 7 is passed through to the result points as their y.
        ScanResult result = new Ean13Decoder().decodeRow(7, ean13("4006381333931"), null);
        assertEquals("4006381333931", result.text);
        assertSame(BarcodeFormat.EAN_13, result.format);
        assertEquals(7f, result.points[0].y, 0f);
        try {
            // The check digit is changed from 1 to 2, so the check fails.
            new Ean13Decoder().decodeRow(0, ean13("4006381333932"), null);
            fail();
        } catch (ChecksumException expected) {
        }
    }

    @Test
    public void readsCode39WithItsCheckCharacter() throws Exception {
        // A = 0x109, B = 0x49; the check character of "AB" is L = 0x43 (10 + 11 = 21).
        assertEquals("AB", new Code39RowReader(true).decodeRow(0, code39(0x109, 0x49, 0x43), null).text);
        // Without the check option the last character is not taken as a check and stays in the
        // text.
        assertEquals("ABL", new Code39RowReader().decodeRow(0, code39(0x109, 0x49, 0x43), null).text);
        try {
            // A wrong check character is refused only when checking is on.
            new Code39RowReader(true).decodeRow(0, code39(0x109, 0x49, 0x109), null);
            fail();
        } catch (ChecksumException expected) {
        }
    }

    @Test
    public void readsCode93WithBothCheckCharacters() throws Exception {
        // Start, A, B, check characters V (2*10 + 1*11 = 31) and . (3*10 + 2*11 + 31 = 83 = 36 mod 47), stop.
        StringBuilder modules = new StringBuilder("0000000000");
        // Every mask is at least 0x100, so toBinaryString gives exactly nine modules with no
        // leading zeros lost.
        for (int mask : new int[]{0x15E, 0x1A8, 0x1A4, 0x19A, 0x12E, 0x15E}) {
            modules.append(Integer.toBinaryString(mask));
        }
        // After the stop pattern comes the single termination bar and the quiet zone.
        assertEquals("AB", new AztecDecoder().decodeRow(0, row(modules.append("10000000000")), null).text);
    }

    @Test
    public void correctsUpToHalfTheCheckSymbols() throws Exception {
        // The generator polynomial of 10 check symbols is itself a codeword: the encoding of the data x^9.
        int[] generator = new int[20];
        // In 20 symbols the first 10 are data and the last 10 are filled in by encode; here only
        // data symbol 9 is 1.
        generator[9] = 1;
        new ReedSolomonEncoder(GenericGF.MAXICODE_FIELD_64).encode(generator, 10);
        // The symbols are all below 64, so each fits in a byte unchanged.
        byte[] codeword = new byte[20];
        for (int i = 0; i < generator.length; i++) {
            codeword[20 - generator.length + i] = (byte) generator[i];
        }
        byte[] received = codeword.clone();
        // Four symbols are damaged: two data symbols (0 and 9) and two check symbols (12 and 19).
        // Ten check symbols repair up to five.
        received[0] = 5;
        received[9] ^= 33;
        received[12] ^= 1;
        received[19] ^= 63;
        new ErrorCorrector().correctBytes(received, 0, 10, 10, 0);
        // Only the data symbols are written back.
        assertArrayEquals(Arrays.copyOf(codeword, 10), Arrays.copyOf(received, 10));
    }

    private static BitArray ean13(String digits) {
        // The first digit is not drawn. Its entry gives one bit per left digit, most significant
        // first, and a set bit adds 10 to pick the second pattern set. For the leading 4 the entry
        // is 19, binary 010011, so the second, fifth and sixth digits use it.
        int parity = new int[]{0, 11, 13, 14, 19, 25, 28, 21, 22, 26}[digits.charAt(0) - '0'];
        // Ten quiet modules, then the start guard: bar, space, bar.
        StringBuilder modules = new StringBuilder("0000000000101");
        for (int i = 1; i <= 6; i++) {
            // The left digits begin with a space, so runs starts on '0'.
            int[] widths = EanDecoderBase.FIRST_HALF_PATTERNS[digits.charAt(i) - '0' + ((parity >> (6 - i) & 1) * 10)];
            runs(modules, widths, '0');
        }
        // The centre guard, space first.
        modules.append("01010");
        for (int i = 7; i <= 12; i++) {
            // The right digits begin with a bar.
            runs(modules, EanDecoderBase.DIGIT_PATTERNS[digits.charAt(i) - '0'], '1');
        }
        // The end guard, then ten quiet modules.
        return row(modules.append("1010000000000"));
    }

    // Each character is nine runs, bar first, wide where its mask has a bit; '*' (0x94) starts and stops.
    private static BitArray code39(int... characters) {
        StringBuilder modules = new StringBuilder("0000000000");
        int[] all = new int[characters.length + 2];
        // '*' is placed both before and after the characters, as start and stop.
        all[0] = 0x94;
        all[all.length - 1] = 0x94;
        System.arraycopy(characters, 0, all, 1, characters.length);
        for (int mask : all) {
            int[] widths = new int[9];
            for (int i = 0; i < 9; i++) {
                // Bit 8 is the first run; a set bit makes that run 3 modules wide, otherwise 1.
                widths[i] = (mask >> (8 - i) & 1) == 1 ? 3 : 1;
            }
            runs(modules, widths, '1');
            // A narrow space separates each character from the next.
            modules.append('0');
        }
        return row(modules.append("0000000000"));
    }

    /**
     * Appends each width in turn, switching between bar and space after every run, starting with
     * the given module.
     */
    private static void runs(StringBuilder modules, int[] widths, char first) {
        char c = first;
        for (int width : widths) {
            for (int i = 0; i < width; i++) {
                modules.append(c);
            }
            c = c == '1' ? '0' : '1';
        }
    }

    // Two pixels a module.
    private static BitArray row(CharSequence modules) {
        // Each module is set as two adjacent bits, so every run width doubles.
        BitArray row = new BitArray(modules.length() * 2);
        for (int i = 0; i < modules.length(); i++) {
            if (modules.charAt(i) == '1') {
                row.set(2 * i);
                row.set(2 * i + 1);
            }
        }
        return row;
    }
}
