/*
 * Holds a byte array as given, without copying it.
 */
package app.model;

public final class ByteArrayHolder {
    public final byte[] bytes;

    public ByteArrayHolder(byte[] bytes) {
        this.bytes = bytes;
    }
}
