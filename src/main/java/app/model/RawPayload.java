/*
 * Stores a copy of the given bytes, or null for null input, under a false FlagHolder flag.
 */
package app.model;

public final class RawPayload extends FlagHolder {
    public final byte[] data;

    public RawPayload(byte[] bArr) {
        super(false);
        byte[] bArr2;
        if (bArr == null) {
            bArr2 = null;
        } else {
            bArr2 = new byte[bArr.length];
            System.arraycopy(bArr, 0, bArr2, 0, bArr.length);
        }
        this.data = bArr2;
    }
}
