package app.model;

/**
 * One 64-bit block through the rounds of DecryptingInputStream's cipher: the halves are mixed with
 * the subkeys and through the S-boxes. RenderProcessGoneDetail leaves those tables empty, so this
 * fails at the first subkey, as the first commit's own decoders fail.
 */
final class SafeBrowsingResponse {
    private SafeBrowsingResponse() {
    }

    static void write(int left, int right, boolean encrypt, int rounds, int[] subkeys, int[][] sBoxes, int[] out) {
        for (int i = 0; i < rounds; i++) {
            left ^= subkeys[encrypt ? i : rounds + 1 - i];
            right ^= ((sBoxes[0][left >>> 24] + sBoxes[1][(left >>> 16) & 0xff]) ^ sBoxes[2][(left >>> 8) & 0xff])
                    + sBoxes[3][left & 0xff];
            int swap = left;
            left = right;
            right = swap;
        }
        out[0] = right ^ subkeys[encrypt ? rounds + 1 : 0];
        out[1] = left ^ subkeys[encrypt ? rounds : 1];
    }
}
