/*
 * Runs a fixed pipeline with one instance per code. encode sizes the version and packs mode,
 * length, data, terminator and pad bits into a BitBuffer. It then builds a QrEncoder whose modules
 * matrix and function flag matrix are shared by every drawing step. drawFunctionPatterns must run
 * before drawCodewords, because the flags it sets keep codeword bits and masks off the finder,
 * timing, alignment, format and version modules. addErrorCorrection turns the data into
 * interleaved codewords, and the mask loop applies each mask twice, scoring in between, before
 * drawing the winner.
 */
package app.model;

import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.nio.charset.StandardCharsets;

import o.ByteMatrix;

/**
 * Encodes text as a QR code (ISO/IEC 18004) in byte mode: picks the smallest version that holds it at the
 * given error correction level, adds the Reed-Solomon codewords and the mask with the lowest penalty.
 * Modules of the result are 1 (dark) or 0 (light).
 */
public final class QrEncoder {
    // Error correction codewords per block and number of blocks, by level (L, M, Q, H) and version 1 to 40.
    private static final byte[][] ECC_PER_BLOCK = {
            {-1, 7, 10, 15, 20, 26, 18, 20, 24, 30, 18, 20, 24, 26, 30, 22, 24, 28, 30, 28, 28, 28, 28, 30, 30, 26, 28, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30},
            {-1, 10, 16, 26, 18, 24, 16, 18, 22, 22, 26, 30, 22, 22, 24, 24, 28, 28, 26, 26, 26, 26, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28},
            {-1, 13, 22, 18, 26, 18, 24, 18, 22, 20, 24, 28, 26, 24, 20, 30, 24, 28, 28, 26, 30, 28, 30, 30, 30, 30, 28, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30},
            {-1, 17, 28, 22, 16, 22, 28, 26, 26, 24, 28, 24, 28, 22, 24, 24, 30, 28, 28, 26, 28, 30, 24, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30}};
    /**
     * Column 0 of both tables is a -1 filler so the version number indexes them directly; the rows
     * follow the ordinal of ErrorCorrectionLevel.
     */
    private static final byte[][] BLOCKS = {
            {-1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 4, 4, 4, 4, 4, 6, 6, 6, 6, 7, 8, 8, 9, 9, 10, 12, 12, 12, 13, 14, 15, 16, 17, 18, 19, 19, 20, 21, 22, 24, 25},
            {-1, 1, 1, 1, 2, 2, 4, 4, 4, 5, 5, 5, 8, 9, 9, 10, 10, 11, 13, 14, 16, 17, 17, 18, 20, 21, 23, 25, 26, 28, 29, 31, 33, 35, 37, 38, 40, 43, 45, 47, 49},
            {-1, 1, 1, 2, 2, 4, 4, 6, 6, 8, 8, 8, 10, 12, 16, 12, 17, 16, 18, 21, 20, 23, 23, 25, 27, 29, 34, 34, 35, 38, 40, 43, 45, 48, 51, 53, 56, 59, 62, 65, 68},
            {-1, 1, 1, 2, 4, 4, 4, 5, 6, 8, 8, 11, 11, 16, 16, 18, 16, 19, 21, 25, 25, 25, 34, 30, 32, 35, 37, 40, 42, 45, 48, 51, 54, 57, 60, 63, 66, 70, 74, 77, 81}};
    // The two format-information bits of L, M, Q and H.
    private static final int[] FORMAT_BITS = {1, 0, 3, 2};

    private final int version;
    private final int size;
    private final ByteMatrix modules;
    /**
     * function is indexed [y][x], while modules is addressed as (x, y).
     */
    private final boolean[][] function;

    /**
     * The side length grows by four modules per version: version 1 gives 21 and version 40 gives
     * 177.
     */
    private QrEncoder(int version) {
        this.version = version;
        this.size = version * 4 + 17;
        this.modules = new ByteMatrix(size, size);
        this.function = new boolean[size][size];
    }

    public static ByteMatrix encode(String content, ErrorCorrectionLevel level) throws WriterException {
        // ISO-8859-1 gives one byte per character, and characters outside it become the charset's
        // replacement byte, so the length field counts bytes.
        byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
        // ZXing declares the levels in the order L, M, Q, H, so the ordinal selects the table row.
        int ecl = level.ordinal();
        int version = 1;
        // The bits needed are 4 for the mode, 8 or 16 for the length (8 for versions 1 to 9) and 8
        // per byte. For 17 bytes at L that is 4 + 8 + 136 = 148, and version 1 holds 19 data
        // codewords, or 152 bits, so version 1 is kept.
        while (4 + (version < 10 ? 8 : 16) + bytes.length * 8 > dataCodewords(version, ecl) * 8) {
            // A text too long for version 40 at this level fails here.
            if (++version > 40) {
                throw new WriterException("Data too big");
            }
        }
        int capacity = dataCodewords(version, ecl) * 8;
        BitBuffer bits = new BitBuffer(capacity);
        bits.append(4, 4);
        bits.append(bytes.length, version < 10 ? 8 : 16);
        for (byte b : bytes) {
            bits.append(b & 0xFF, 8);
        }
        // Adds up to four zero terminator bits, fewer when capacity is nearly reached, so the
        // buffer never overflows.
        bits.append(0, Math.min(4, capacity - bits.length));
        // Adds zero bits up to a byte boundary: 152 bits needs none, while 150 would get 2.
        bits.append(0, (8 - bits.length % 8) % 8);
        // Fills the rest with pad bytes alternating 0xEC and 0x11; XOR with 0xEC ^ 0x11 swaps one
        // for the other each round.
        for (int pad = 0xEC; bits.length < capacity; pad ^= 0xEC ^ 0x11) {
            bits.append(pad, 8);
        }

        QrEncoder qr = new QrEncoder(version);
        // Function patterns are drawn first so their flags keep the codewords and the masks off
        // them.
        qr.drawFunctionPatterns();
        qr.drawCodewords(qr.addErrorCorrection(bits.bytes(), ecl));
        int bestMask = 0;
        int minPenalty = Integer.MAX_VALUE;
        // Masks work by XOR, so the second applyMask restores the unmasked codewords before the
        // next try. Format bits are redrawn for each mask because they enter the penalty. The
        // strict comparison keeps the lowest-numbered mask on a tie.
        for (int mask = 0; mask < 8; mask++) {
            qr.applyMask(mask);
            qr.drawFormatBits(ecl, mask);
            int penalty = qr.penalty();
            if (penalty < minPenalty) {
                bestMask = mask;
                minPenalty = penalty;
            }
            qr.applyMask(mask);
        }
        qr.applyMask(bestMask);
        qr.drawFormatBits(ecl, bestMask);
        return qr.modules;
    }

    /**
     * Counts the modules left for codewords and remainder bits. Version 1 gives (16 + 128) + 64 =
     * 208. Version 2 gives 384 minus 25 for its single alignment pattern, 359, which is 44
     * codewords and 7 remainder bits.
     */
    private static int rawDataModules(int version) {
        int result = (16 * version + 128) * version + 64;
        if (version >= 2) {
            int numAlign = version / 7 + 2;
            result -= (25 * numAlign - 10) * numAlign - 55;
            if (version >= 7) {
                // The two 18-module version information blocks of version 7 and up.
                result -= 36;
            }
        }
        return result;
    }

    /**
     * All codewords minus the error correction ones: version 1 at L gives 26 - 7 * 1 = 19.
     */
    private static int dataCodewords(int version, int ecl) {
        return rawDataModules(version) / 8 - ECC_PER_BLOCK[ecl][version] * BLOCKS[ecl][version];
    }

    /**
     * Every module drawn through here is flagged as function, so data placement and masking skip
     * it later.
     */
    private void set(int x, int y, boolean dark) {
        modules.set(x, y, dark);
        function[y][x] = true;
    }

    private void drawFunctionPatterns() {
        // Timing patterns run on row and column 6, dark at even indices; the finders drawn next
        // overwrite the ends.
        for (int i = 0; i < size; i++) {
            set(6, i, i % 2 == 0);
            set(i, 6, i % 2 == 0);
        }
        drawFinder(3, 3);
        drawFinder(size - 4, 3);
        drawFinder(3, size - 4);
        int[] align = alignmentPositions();
        for (int i = 0; i < align.length; i++) {
            for (int j = 0; j < align.length; j++) {
                // No alignment pattern on the three finder corners.
                if (!(i == 0 && j == 0 || i == 0 && j == align.length - 1 || i == align.length - 1 && j == 0)) {
                    // Each alignment pattern is 5 by 5 and light only on the ring one module from
                    // its centre.
                    for (int dy = -2; dy <= 2; dy++) {
                        for (int dx = -2; dx <= 2; dx++) {
                            set(align[i] + dx, align[j] + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                        }
                    }
                }
            }
        }
        // Reserves the format areas as function modules with placeholder bits; encode redraws them
        // with the real level and mask.
        drawFormatBits(0, 0);
        if (version >= 7) {
            // The loop leaves in rem the 12-bit remainder of version shifted left by 12, divided
            // by 0x1F25 over GF(2); the 18 bits are the version followed by that remainder.
            int rem = version;
            for (int i = 0; i < 12; i++) {
                rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
            }
            int bits = version << 12 | rem;
            // Bit i goes to column size - 11 + i % 3, row i / 3 near the top right, and to the
            // transposed spot near the bottom left, filling a 3 by 6 block and its 6 by 3 twin.
            for (int i = 0; i < 18; i++) {
                boolean dark = (bits >>> i & 1) != 0;
                set(size - 11 + i % 3, i / 3, dark);
                set(i / 3, size - 11 + i % 3, dark);
            }
        }
    }

    private void drawFinder(int x, int y) {
        // Chebyshev distance 0 and 1 give the dark 3 by 3 centre, 2 the light ring, 3 the dark
        // outer ring and 4 the light separator. Cells past the edge are skipped, since a centre at
        // 3 reaches -1.
        for (int dy = -4; dy <= 4; dy++) {
            for (int dx = -4; dx <= 4; dx++) {
                int dist = Math.max(Math.abs(dx), Math.abs(dy));
                if (x + dx >= 0 && x + dx < size && y + dy >= 0 && y + dy < size) {
                    set(x + dx, y + dy, dist != 2 && dist != 4);
                }
            }
        }
    }

    private int[] alignmentPositions() {
        if (version == 1) {
            return new int[0];
        }
        int numAlign = version / 7 + 2;
        // Positions start at size - 7 and step back by an even spacing, except for version 32,
        // which uses 26. Version 7 has numAlign 3, size 45 and step (28 + 6 + 1) / 4 * 2 = 16,
        // giving 6, 22, 38.
        int step = version == 32 ? 26 : (version * 4 + numAlign * 2 + 1) / (numAlign * 2 - 2) * 2;
        int[] result = new int[numAlign];
        result[0] = 6;
        for (int i = numAlign - 1, pos = size - 7; i >= 1; i--, pos -= step) {
            result[i] = pos;
        }
        return result;
    }

    private void drawFormatBits(int ecl, int mask) {
        // Five data bits: two for the level from FORMAT_BITS and three for the mask. The loop
        // leaves the 10-bit remainder over 0x537, and the 15 bits are XORed with 0x5412, so M with
        // mask 0 gives 0x5412.
        int data = FORMAT_BITS[ecl] << 3 | mask;
        int rem = data;
        for (int i = 0; i < 10; i++) {
            rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        }
        int bits = (data << 10 | rem) ^ 0x5412;
        // First copy, around the top-left finder: bits 0 to 8 run down column 8 and bits 8 to 14
        // run along row 8, both skipping the timing line at index 6.
        for (int i = 0; i <= 5; i++) {
            set(8, i, bit(bits, i));
        }
        set(8, 7, bit(bits, 6));
        set(8, 8, bit(bits, 7));
        set(7, 8, bit(bits, 8));
        for (int i = 9; i < 15; i++) {
            set(14 - i, 8, bit(bits, i));
        }
        // Second copy: bits 0 to 7 run along row 8 at the right edge, bits 8 to 14 run down column
        // 8 at the bottom, then the module at (8, size - 8) is always dark.
        for (int i = 0; i < 8; i++) {
            set(size - 1 - i, 8, bit(bits, i));
        }
        for (int i = 8; i < 15; i++) {
            set(8, size - 15 + i, bit(bits, i));
        }
        set(8, size - 8, true);
    }

    private static boolean bit(int value, int i) {
        return (value >>> i & 1) != 0;
    }

    // Splits the data into blocks, adds each block's error correction codewords and interleaves them.
    private byte[] addErrorCorrection(byte[] data, int ecl) {
        // Version 5 at Q has 4 blocks of 18 error codewords and 134 raw codewords, so numShort = 4
        // - 134 % 4 = 2 and shortLen = 33. Short blocks hold 15 data codewords and long ones 16,
        // 62 in all, equal to dataCodewords(5, Q).
        int numBlocks = BLOCKS[ecl][version];
        int eccLen = ECC_PER_BLOCK[ecl][version];
        int raw = rawDataModules(version) / 8;
        int numShort = numBlocks - raw % numBlocks;
        int shortLen = raw / numBlocks;
        byte[] divisor = rsDivisor(eccLen);
        // Each row has long-block size and the error codewords fill its tail, so in a short block
        // index shortLen - eccLen stays empty.
        byte[][] blocks = new byte[numBlocks][shortLen + 1];
        for (int i = 0, k = 0; i < numBlocks; i++) {
            int dataLen = shortLen - eccLen + (i < numShort ? 0 : 1);
            byte[] block = new byte[dataLen];
            // k walks through the data, so blocks take consecutive slices, short ones first.
            System.arraycopy(data, k, block, 0, dataLen);
            k += dataLen;
            System.arraycopy(block, 0, blocks[i], 0, dataLen);
            System.arraycopy(rsRemainder(block, divisor), 0, blocks[i], shortLen + 1 - eccLen, eccLen);
        }
        byte[] result = new byte[raw];
        int n = 0;
        // Interleaves by position: codeword i of every block, then i + 1, ending with the error
        // codewords.
        for (int i = 0; i <= shortLen; i++) {
            for (int j = 0; j < numBlocks; j++) {
                // Short blocks have no codeword at the last data position.
                if (i != shortLen - eccLen || j >= numShort) {
                    result[n++] = blocks[j][i];
                }
            }
        }
        return result;
    }

    /**
     * Builds the coefficients of the product of (x - r) for r = 1, 2, 4 and onward, one factor per
     * degree, stored high to low without the leading coefficient, which is always 1.
     */
    private static byte[] rsDivisor(int degree) {
        byte[] result = new byte[degree];
        result[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < degree; j++) {
                result[j] = (byte) gfMultiply(result[j] & 0xFF, root);
                if (j + 1 < degree) {
                    result[j] ^= result[j + 1];
                }
            }
            root = gfMultiply(root, 0x02);
        }
        return result;
    }

    private static byte[] rsRemainder(byte[] data, byte[] divisor) {
        // Works as a shift register: each data byte XOR the leading remainder byte gives the
        // factor, the register shifts one place, and the divisor times that factor is added.
        byte[] result = new byte[divisor.length];
        for (byte b : data) {
            int factor = (b ^ result[0]) & 0xFF;
            System.arraycopy(result, 1, result, 0, result.length - 1);
            result[result.length - 1] = 0;
            for (int i = 0; i < result.length; i++) {
                result[i] ^= gfMultiply(divisor[i] & 0xFF, factor);
            }
        }
        return result;
    }

    // Product in GF(2^8) modulo x^8 + x^4 + x^3 + x^2 + 1.
    static int gfMultiply(int x, int y) {
        // Shift-and-add over the bits of y from high to low, reducing by 0x11D whenever bit 8 is
        // set. For gfMultiply(0x80, 2), 0x80 shifts to 0x100, and XOR 0x11D gives 0x1D. Arguments
        // must be 0 to 255, which is why callers mask bytes with 0xFF.
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }

    // Fills the non-function modules in the zigzag order, two columns at a time from the right.
    private void drawCodewords(byte[] data) {
        int i = 0;
        // Column pairs are taken from the right. Column 6 is timing, so the pair index jumps to 5
        // and later pairs are 5-4, 3-2 and 1-0.
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) {
                right = 5;
            }
            for (int vert = 0; vert < size; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j;
                    // Direction alternates per pair: in a 21-module code, pair 20-19 goes up from
                    // the bottom, 18-17 goes down, and after the jump 5-4 goes down.
                    int y = ((right + 1) & 2) == 0 ? size - 1 - vert : vert;
                    // Bit i of the stream is bit 7 - i % 8 of byte i / 8, most significant first.
                    if (!function[y][x]) {
                        // Remainder bits after the last codeword stay light.
                        modules.set(x, y, i < data.length * 8 && bit(data[i >>> 3], 7 - (i & 7)));
                        i++;
                    }
                }
            }
        }
    }

    // Flips the data modules the mask selects; applying the same mask twice undoes it.
    private void applyMask(int mask) {
        // Mask conditions take x as the column and y as the row; mask 7 is the default branch.
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean invert;
                switch (mask) {
                    case 0: invert = (x + y) % 2 == 0; break;
                    case 1: invert = y % 2 == 0; break;
                    case 2: invert = x % 3 == 0; break;
                    case 3: invert = (x + y) % 3 == 0; break;
                    case 4: invert = (x / 3 + y / 2) % 2 == 0; break;
                    case 5: invert = x * y % 2 + x * y % 3 == 0; break;
                    case 6: invert = (x * y % 2 + x * y % 3) % 2 == 0; break;
                    default: invert = ((x + y) % 2 + x * y % 3) % 2 == 0; break;
                }
                if (invert && !function[y][x]) {
                    modules.set(x, y, modules.get(x, y) ^ 1);
                }
            }
        }
    }

    private boolean dark(int x, int y) {
        return modules.get(x, y) == 1;
    }

    // The four penalty rules of the standard: runs, 2x2 blocks, finder-like patterns and dark balance.
    private int penalty() {
        int result = 0;
        int darkCount = 0;
        for (int a = 0; a < size; a++) {
            for (int horizontal = 0; horizontal < 2; horizontal++) {
                int run = 0;
                boolean last = false;
                for (int b = 0; b < size; b++) {
                    // When horizontal is 1 the pass walks row a, otherwise column a.
                    boolean d = horizontal == 1 ? dark(b, a) : dark(a, b);
                    if (b > 0 && d == last) {
                        run++;
                    } else {
                        // A run of five scores 3 and each further module adds 1, which run - 2
                        // gives.
                        if (run >= 5) {
                            result += run - 2;
                        }
                        run = 1;
                        last = d;
                    }
                    // Every start with seven modules ahead is tested, and each hit scores 40.
                    if (b + 6 < size && finderLike(a, b, horizontal == 1)) {
                        result += 40;
                    }
                }
                if (run >= 5) {
                    result += run - 2;
                }
            }
        }
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean d = dark(x, y);
                if (d) {
                    darkCount++;
                }
                // Every 2 by 2 square of one colour scores 3, with overlapping squares counted
                // separately.
                if (x + 1 < size && y + 1 < size && d == dark(x + 1, y) && d == dark(x, y + 1) && d == dark(x + 1, y + 1)) {
                    result += 3;
                }
            }
        }
        int total = size * size;
        // Scores 10 points per full 5% step away from half dark: 250 dark of 441 gives |500 - 441|
        // * 10 / 441 = 1, so 10.
        return result + Math.abs(darkCount * 2 - total) * 10 / total * 10;
    }

    // 1:1:3:1:1 dark-light pattern starting at b, with four light modules (or the edge) before or after it.
    private boolean finderLike(int a, int b, boolean horizontal) {
        final int[] pattern = {1, 0, 1, 1, 1, 0, 1};
        for (int i = 0; i < 7; i++) {
            boolean d = horizontal ? dark(b + i, a) : dark(a, b + i);
            if (d != (pattern[i] == 1)) {
                return false;
            }
        }
        // Modules past the edge count as light, so a pattern touching the edge still matches.
        return lightRun(a, b - 4, b, horizontal) || lightRun(a, b + 7, b + 11, horizontal);
    }

    private boolean lightRun(int a, int from, int to, boolean horizontal) {
        // The range is clipped to the matrix, and an empty range counts as light.
        for (int b = Math.max(from, 0); b < Math.min(to, size); b++) {
            if (horizontal ? dark(b, a) : dark(a, b)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Packs bits most significant first into an array sized from the capacity in bits; encode
     * never appends past it, since capacity is a multiple of 8 and the terminator is capped.
     */
    private static final class BitBuffer {
        private final byte[] data;
        int length;

        BitBuffer(int capacity) {
            data = new byte[capacity / 8];
        }

        void append(int value, int count) {
            for (int i = count - 1; i >= 0; i--, length++) {
                // OR works because the array starts zeroed and each bit position is written once.
                data[length >>> 3] |= (value >>> i & 1) << (7 - (length & 7));
            }
        }

        byte[] bytes() {
            // Returns the backing array itself, which is complete only once length has reached the
            // capacity.
            return data;
        }
    }
}
