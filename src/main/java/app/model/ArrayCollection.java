package app.model;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

/**
 * A read-only collection view of an array; toArray copies it in one step.
 */
final class ArrayCollection<T> extends AbstractCollection<T> {
    private final T[] values;

    ArrayCollection(T[] values) {
        this.values = values;
    }

    @Override
    public Iterator<T> iterator() {
        return Arrays.asList(this.values).iterator();
    }

    @Override
    public int size() {
        return this.values.length;
    }

    @Override
    public Object[] toArray() {
        return Arrays.copyOf(this.values, this.values.length, Object[].class);
    }
}
