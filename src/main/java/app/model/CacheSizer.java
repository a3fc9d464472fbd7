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


    private CacheSizer(int i, int i2, DigestAlgorithm digest2) {
        this.minSize = 11;
        this.maxSize = 2048;
        this.ratio = 50;
        int i3;
        int i4 = 2049;
        while (true) {
            if (i4 >= this.maxSize * 2) {
                i3 = 0;
                break;
            } else if (Util.isPrime(i4)) {
                i3 = i4;
                break;
            } else {
                i4 += 2;
            }
        }
        this.size = i3;
        this.digest = digest2;
    }

}
