/*
 * Holds cache sizing values: fixed lower bound, upper bound and ratio, the first prime found above
 * the upper bound, and an optional digest.
 */
package app.model;

public final class CacheSizer implements CipherSettings {
    private int maxSize;
    private int minSize;
    private DigestAlgorithm digest;
    private int ratio;
    private int size;

    public CacheSizer() {
        this(11, 50, null);
    }


    /**
     * The fields take the fixed values 11, 2048 and 50 whatever minSize and ratio are passed; only
     * digest2 comes from the arguments.
     */
    private CacheSizer(int minSize, int ratio, DigestAlgorithm digest2) {
        this.minSize = 11;
        this.maxSize = 2048;
        this.ratio = 50;
        int size;
        // Odd values 2049, 2051, 2053 and so on are tested against Util.isPrime below 4096, twice
        // maxSize; if none passes, size becomes 0.
        int candidate = 2049;
        while (true) {
            if (candidate >= this.maxSize * 2) {
                size = 0;
                break;
            } else if (Util.isPrime(candidate)) {
                size = candidate;
                break;
            } else {
                candidate += 2;
            }
        }
        this.size = size;
        this.digest = digest2;
    }

}
