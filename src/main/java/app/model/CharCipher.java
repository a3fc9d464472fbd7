/*
 * Two distinct lock objects and one static index, with no methods.
 */
package app.model;

public final class CharCipher {
    public static final Object lock = new Object();
    public static final Object LOCK = new Object();
    public static int index;

    private CharCipher() {
    }
}
