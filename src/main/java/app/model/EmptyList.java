/*
 * Gives one shared list with no elements that refuses every read by index.
 */
package app.model;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The shared immutable empty list.
 */
final class EmptyList extends AbstractList<Object> implements RandomAccess, Serializable {
    static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    /**
     * Deserialization hands back the shared INSTANCE, so no second empty list is ever kept.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
