/*
 * Contract for a processed image: readiness, mask size and cells, random bytes, and encrypted JPEG
 * saving.
 */
package o;

public interface ImageSource {
    boolean isReady();

    int getRows();

    int getCols();

    boolean isSet(int x, int y);

    byte[] nonce();

    boolean saveJpeg(String path, byte[] key);
}
