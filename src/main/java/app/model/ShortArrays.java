package app.model;

/**
 * Conversions between rows of shorts and rows of bytes, keeping the low 8 bits of each short.
 */
final class ShortArrays {
    private ShortArrays() {
    }

    static byte[][] toBytes(short[][] rows) {
        byte[][] out = new byte[rows.length][];
        for (int i = 0; i < rows.length; ++i) {
            out[i] = new byte[rows[i].length];
            for (int j = 0; j < rows[i].length; ++j) {
                out[i][j] = (byte) rows[i][j];
            }
        }
        return out;
    }

    /**
     * Each byte is read unsigned, 0 to 255.
     */
    static short[][] toShorts(byte[][] rows) {
        short[][] out = new short[rows.length][];
        for (int i = 0; i < rows.length; ++i) {
            out[i] = new short[rows[i].length];
            for (int j = 0; j < rows[i].length; ++j) {
                out[i][j] = (short) (rows[i][j] & 0xFF);
            }
        }
        return out;
    }
}
