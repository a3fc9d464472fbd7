/*
 * Implements get, size, set, add and remove by delegating to a private ArrayList, and AbstractList
 * builds iteration and add(E) on top of these.
 */
package app.model;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A list over its own copy of the given values (empty when none are given).
 */
public class ListWrapper<E> extends AbstractList<E> {
    private final List<E> values;

    public ListWrapper() {
        this.values = new ArrayList<>();
    }

    public ListWrapper(List<E> values) {
        // Copies values at construction, so a null list throws and later changes to the source do
        // not show.
        this.values = new ArrayList<>(values);
    }

    @Override
    public E get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public E set(int index, E element) {
        return values.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        // The index must be in 0..size, or ArrayList throws IndexOutOfBoundsException.
        values.add(index, element);
    }

    @Override
    public E remove(int index) {
        return values.remove(index);
    }
}
