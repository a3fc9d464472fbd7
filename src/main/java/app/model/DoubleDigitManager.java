package app.model;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

// An array seen as a collection, so that it can be copied into a list.
final class DoubleDigitManager extends AbstractCollection<Object> {
    private final Object[] values;

    DoubleDigitManager(Object[] values) {
        this.values = values;
    }

    @Override
    public Iterator<Object> iterator() {
        return Arrays.asList(values).iterator();
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Object[] toArray() {
        return values.clone();
    }
}
