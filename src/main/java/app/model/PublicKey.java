/*
 * Abstract writer whose three-argument overload succeeds when the four-argument write returns
 * zero.
 */
package app.model;

abstract class PublicKey {
    abstract int write(int i, byte[] bArr, int i2, int i3);

    final boolean write(byte[] bArr, int i, int i2) {
        return write(0, bArr, i, i2) == 0;
    }
}
