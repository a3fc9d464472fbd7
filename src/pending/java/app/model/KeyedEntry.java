/*
 * Entry with public index, length and a new BinaryMatrix built from the given one; a false flag
 * and the name go to NamedFlagHolder.
 */
package app.model;

public final class KeyedEntry extends NamedFlagHolder {
    public int index;
    public int length;
    public BinaryMatrix value;

    public KeyedEntry(int i, int i2, BinaryMatrix matrix, String str) {
        super(false, str);
        this.index = i;
        this.length = i2;
        this.value = new BinaryMatrix(matrix);
    }
}
