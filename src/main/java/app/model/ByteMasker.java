package app.model;

public class ByteMasker {

    /**
     * Apply a byte mask to a block of data. Every byte whose bit is set in the
     * mask is XORed with the pad byte.
     *
     * @param data
     *            Block of data to apply the mask to.
     * @param pad
     *            Byte the selected bytes are XORed with.
     * @param mask
     *            Bit mask selecting the bytes of the block.
     */
    public static void applyMask(byte[] data, byte pad, long mask) {
        // Java masks a long shift count to 6 bits, so byte 64 reuses mask bit 0, byte 65 reuses
        // bit 1, and so on.
        for (int x = 0; x < data.length; x++) {
            /* XOR each byte in the block if the mask bit is set */
            if ((mask & (1L << x)) != 0) {
                data[x] ^= pad;
            }
        }
    }

}
