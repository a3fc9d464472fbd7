/*
 * Wraps a pair of Integers, built only through of() because the constructor is private.
 */
package app.model;

import android.util.Pair;

public class IntPair extends Pair<Integer, Integer> {
    private IntPair(Integer first, Integer second) {
        super(first, second);
    }

    public static IntPair of(Integer first, Integer second) {
        return new IntPair(first, second);
    }
}
