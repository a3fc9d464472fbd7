/*
 * Keeps its own copy of the given short array; a null source stays null.
 */
package app.model;

import java.util.Arrays;

public final class ShortArrayHolder extends FlagHolder {
    public final short[] values;

    public ShortArrayHolder(short[] source) {
        super(true);
        this.values = source == null ? null : Arrays.copyOf(source, source.length);
    }
}
