package app.model;

import java.util.List;

// A list that can be made read-only in place; a frozen one is changed through a copy.
interface FreezableList<E> extends List<E> {
    boolean isModifiable();

    void makeImmutable();

    FreezableList<E> copyWithCapacity(int capacity);
}
