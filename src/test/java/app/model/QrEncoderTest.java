/*
 * Checks QrEncoder's output by reading the symbol back by hand instead of through a decoder. The
 * first test checks that the symbol size grows with link length and error-correction level, and
 * that both copies of the format information agree. The second walks the data modules of a
 * version-1 symbol, unmasks them, and checks the byte-mode header, the text and the Reed-Solomon
 * syndromes. Both tests share formatBits and masked, which follow the QR standard's module layout,
 * with get(x, y) taking the column first.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.nio.charset.StandardCharsets;

import o.ByteMatrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The QR code of a payment request link: size, format information and data read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QrEncoderTest {

    // The 15 format bits of the copy around the top-left finder.
    private static int formatBits(ByteMatrix m) {
        // Bits 0-7 run down column 8 and skip timing row 6; bits 8-14 run leftward along row 8 and
        // skip timing column 6. XOR with the standard's fixed format mask then gives the level
        // bits (13-14), the mask bits (10-12) and ten check bits.
        int bits = 0;
        for (int i = 0; i <= 5; i++) bits |= m.get(8, i) << i;
        bits |= m.get(8, 7) << 6 | m.get(8, 8) << 7 | m.get(7, 8) << 8;
        for (int i = 9; i < 15; i++) bits |= m.get(14 - i, 8) << i;
        return bits ^ 0x5412;
    }

    @Test
    public void picksTheSmallestVersionThatHoldsTheLink() throws Exception {
        String link = "https://bank.example/pay/12";
        // The side is 17 + 4 × version. The 27-character link overflows version 1 at L, so 25
        // means version 2. At H it overflows version 3 and needs version 4, which is 33. At M, 177
        // characters need version 9, which is 53 modules.
        assertEquals(25, QrEncoder.encode(link, ErrorCorrectionLevel.L).columns());
        assertEquals(33, QrEncoder.encode(link, ErrorCorrectionLevel.H).columns());
        assertEquals(53, QrEncoder.encode(link + new String(new char[150]).replace('\0', 'x'), ErrorCorrectionLevel.M).columns());
        ByteMatrix m = QrEncoder.encode(link, ErrorCorrectionLevel.M);
        // M is 00 in the two level bits; the other copy of the bits says the same.
        assertEquals(0, formatBits(m) >> 13);
        int other = 0, size = m.columns();
        // In the second copy, bits 0-7 run leftward from the right edge of row 8 and bits 8-14 run
        // down column 8 to its last module.
        for (int i = 0; i < 8; i++) other |= m.get(size - 1 - i, 8) << i;
        for (int i = 8; i < 15; i++) other |= m.get(8, size - 15 + i) << i;
        assertEquals(formatBits(m), other ^ 0x5412);
        try {
            // 3000 bytes exceed the largest symbol's capacity at L, so encode must throw.
            QrEncoder.encode(new String(new char[3000]), ErrorCorrectionLevel.L);
            fail();
        } catch (WriterException expected) {
        }
    }

    @Test
    public void dataAndErrorCorrectionReadBack() throws Exception {
        String text = "https://x.ex/abcd";
        ByteMatrix m = QrEncoder.encode(text, ErrorCorrectionLevel.L);
        assertEquals(21, m.columns());
        int mask = formatBits(m) >> 10 & 7;
        // 17 characters fill version 1 at L exactly, and its 26 codewords are 19 data and 7
        // error-correction bytes, 208 bits read in order.
        byte[] codewords = new byte[26];
        int n = 0;
        // Modules are read in two-column strips from the right, upward in the first strip and then
        // alternating. The strip that would cover timing column 6 shifts to columns 5 and 4.
        for (int right = 20; right >= 1; right -= 2) {
            if (right == 6) right = 5;
            for (int vert = 0; vert < 21; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j;
                    int y = ((right + 1) & 2) == 0 ? 20 - vert : vert;
                    // These are the function modules of version 1: timing row and column 6 and the
                    // three finder corners with their separators and format areas. Version 1 has
                    // no alignment pattern.
                    boolean function = x == 6 || y == 6 || (x < 9 || x > 12) && y < 9 || x < 9 && y > 12;
                    if (!function) {
                        int bit = m.get(x, y) ^ (masked(mask, x, y) ? 1 : 0);
                        codewords[n / 8] |= bit << (7 - n % 8);
                        n++;
                    }
                }
            }
        }
        // Byte mode is 0100 followed by an 8-bit count. For 17 characters the first codeword is
        // therefore 0100 0001, that is 0x40 | 17 >> 4.
        assertEquals(0x40 | text.length() >> 4, codewords[0] & 0xFF);
        byte[] data = new byte[text.length()];
        // Because the mode takes 4 bits, each text byte straddles two codewords: the low nibble of
        // codeword i + 1 and the high nibble of codeword i + 2.
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) ((codewords[i + 1] & 0x0F) << 4 | (codewords[i + 2] & 0xFF) >> 4);
        }
        assertEquals(text, new String(data, StandardCharsets.ISO_8859_1));
        // All 7 syndromes of the block are zero: the codeword polynomial has the generator's roots.
        for (int i = 0, root = 1; i < 7; i++, root = QrEncoder.gfMultiply(root, 2)) {
            int s = 0;
            for (byte c : codewords) s = QrEncoder.gfMultiply(s, root) ^ (c & 0xFF);
            assertEquals(0, s);
        }
    }

    /**
     * These are the standard's eight mask conditions, with x as column and y as row; a module is
     * flipped where its condition holds.
     */
    private static boolean masked(int mask, int x, int y) {
        switch (mask) {
            case 0: return (x + y) % 2 == 0;
            case 1: return y % 2 == 0;
            case 2: return x % 3 == 0;
            case 3: return (x + y) % 3 == 0;
            case 4: return (x / 3 + y / 2) % 2 == 0;
            case 5: return x * y % 2 + x * y % 3 == 0;
            case 6: return (x * y % 2 + x * y % 3) % 2 == 0;
            default: return ((x + y) % 2 + x * y % 3) % 2 == 0;
        }
    }
}
