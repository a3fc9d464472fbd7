package app.model;

import java.util.Arrays;

/**
 * Bytes known by a fixed key: the key bytes given to the constructor make the hash, read() gives
 * the whole bytes that equality compares.
 */
abstract class Utils {
    private final int hash;

    Utils(byte[] key) {
        this.hash = Arrays.hashCode(key);
    }

    abstract byte[] read();

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Utils && hash == obj.hashCode() && Arrays.equals(read(), ((Utils) obj).read());
    }
}
