/*
 * Holds two byte arrays as given, keeping the references without copying.
 */
package app.model;

final class GeolocationPermissions {
    final byte[] first;
    final byte[] second;

    GeolocationPermissions(byte[] bArr, byte[] bArr2) {
        this.first = bArr;
        this.second = bArr2;
    }
}
