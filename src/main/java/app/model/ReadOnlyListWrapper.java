/*
 * Exposes a list through List methods that each forward to an unmodifiable view of the list given
 * at construction. Reads therefore reflect later changes made through the original list, and every
 * mutating method throws UnsupportedOperationException.
 */
package app.model;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyListWrapper<E> implements List<E>, RandomAccess {

    private final List<E> delegate;

    public ReadOnlyListWrapper(final List<E> delegate) {
        // Collections.unmodifiableList wraps rather than copies and throws NullPointerException
        // for a null list. Holding only the wrapper means even this class cannot change the
        // elements.
        this.delegate = Collections.unmodifiableList(delegate);
    }

    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public final boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public final boolean contains(final Object o) {
        return delegate.contains(o);
    }

    @Override
    public final Iterator<E> iterator() {
        // The iterator comes from the unmodifiable view, so calling its remove throws as well.
        return delegate.iterator();
    }

    @Override
    public final Object[] toArray() {
        return delegate.toArray();
    }

    @Override
    public final <T> T[] toArray(final T[] a) {
        return delegate.toArray(a);
    }

    @Override
    public final boolean add(final E e) {
        // Like every mutator below (set, both removes, clear, addAll, removeAll, retainAll), this
        // throws UnsupportedOperationException from the view instead of changing the list.
        return delegate.add(e);
    }

    @Override
    public final boolean remove(final Object o) {
        return delegate.remove(o);
    }

    @Override
    public final boolean containsAll(final Collection<?> c) {
        return delegate.containsAll(c);
    }

    @Override
    public final boolean addAll(final Collection<? extends E> c) {
        return delegate.addAll(c);
    }

    @Override
    public final boolean addAll(final int index, final Collection<? extends E> c) {
        return delegate.addAll(index, c);
    }

    @Override
    public final boolean removeAll(final Collection<?> c) {
        return delegate.removeAll(c);
    }

    @Override
    public final boolean retainAll(final Collection<?> c) {
        return delegate.retainAll(c);
    }

    @Override
    public final void clear() {
        delegate.clear();
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality follows the List contract, so a wrapper equals any list with the same elements
        // in the same order, including the wrapped one.
        return delegate.equals(o);
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public final E get(final int index) {
        return delegate.get(index);
    }

    @Override
    public final E set(final int index, final E element) {
        return delegate.set(index, element);
    }

    @Override
    public final void add(final int index, final E element) {
        delegate.add(index, element);
    }

    @Override
    public final E remove(final int index) {
        return delegate.remove(index);
    }

    @Override
    public final int indexOf(final Object o) {
        return delegate.indexOf(o);
    }

    @Override
    public final int lastIndexOf(final Object o) {
        return delegate.lastIndexOf(o);
    }

    @Override
    public final ListIterator<E> listIterator() {
        return delegate.listIterator();
    }

    @Override
    public final ListIterator<E> listIterator(final int index) {
        return delegate.listIterator(index);
    }

    @Override
    public final List<E> subList(final int fromIndex, final int toIndex) {
        // The returned sub-list is also read-only, so callers cannot get write access through a
        // range.
        return delegate.subList(fromIndex, toIndex);
    }
}
