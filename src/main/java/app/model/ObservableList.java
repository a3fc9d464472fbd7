/*
 * Holds elements in a list, exposes them as a Collection, and ties every edit to the load state
 * inherited from ContentSyncState: the pending and dirty flags and the syncedAt time. Adds run
 * only while pending is false, or in addAll also after a clear when the content is dirty or was
 * never synced, and most of them then mark the list pending. Removals work the other way and act
 * only while pending is true. When a comparator is set, the whole list is re-sorted after each
 * add, and any change is reported to the resolver for uri with observer if both are set.
 */
package app.model;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;

public class ObservableList<T> extends ContentSyncState implements java.util.Collection<T> {

	private final Class<T> elementType;
	/**
	 * Null when the one-argument constructor is used, so elements keep their insertion order.
	 */
	private Comparator<T> comparator;
	private java.util.List<T> items;

	public ObservableList(Class<T> elementType) {
		super();
		this.items = new java.util.ArrayList<T>();
		this.elementType = elementType;
	}

	public ObservableList(Class<T> elementType, Comparator<T> comparator) {
		super();
		this.items = new java.util.ArrayList<T>();
		this.elementType = elementType;
		this.comparator = comparator;
	}

	@Override
	public final boolean add(T value) {
		return this.addItem(value);
	}

	/**
	 * Returns false and adds nothing once pending is set, so a second single add fails until the
	 * inherited pending flag is cleared.
	 */
	public final boolean addItem(T value) {
		if (this.pending) {
			return false;
		}
		// syncedAt keeps the time content first arrived; later adds leave it unchanged.
		if (this.syncedAt == null) {
			this.syncedAt = new Date();
		}
		// Marks the list pending before the element is added, so the list counts as pending
		// whether or not the add changed anything.
		this.pending = true;
		boolean changed = this.items.add(value);
		if (this.comparator != null) {
			Collections.sort(this.items, this.comparator);
		}
		if (changed && this.resolver != null && this.uri != null) {
			this.resolver.notifyChange(this.uri, this.observer);
		}
		return changed;
	}

	@Override
	public final boolean addAll(Collection<? extends T> values) {
		return this.addAll(values, this.size(), true);
	}

	public final boolean addAll(Collection<? extends T> values, boolean setLoaded) {
		return this.addAll(values, this.size(), setLoaded);
	}

	// size is the element count before the change; a differing count also triggers a notification
	public final boolean addAll(Collection<? extends T> values, int size, boolean setLoaded) {
		// A call made while already pending either wipes the list and refills it, when dirty or
		// never synced, or is refused and returns false.
		if (this.pending) {
			if (this.dirty || this.syncedAt == null) {
				this.clear();
			} else {
				return false;
			}
		}
		values.size();
		if (this.syncedAt == null) {
			this.syncedAt = new Date();
		}
		// With setLoaded false, pending stays as it was, so later single adds can still succeed.
		if (setLoaded) {
			this.pending = true;
		}
		boolean changed = this.items.addAll(values);
		if (this.comparator != null) {
			Collections.sort(this.items, this.comparator);
		}
		// Also notifies when the count moved without addAll reporting a change. For example,
		// replaceAll of 3 elements with an empty collection gives changed false, but old size 3
		// differs from 0. An empty result always notifies.
		if (changed || size != this.size() || this.isEmpty()) {
			if (this.resolver != null && this.uri != null) {
				this.resolver.notifyChange(this.uri, this.observer);
			}
		}
		return changed;
	}

	@Override
	public final boolean contains(Object object) {
		return this.items.contains(object);
	}

	@Override
	public final boolean containsAll(Collection<?> values) {
		return this.items.containsAll(values);
	}

	@Override
	public final boolean isEmpty() {
		return this.items.isEmpty();
	}

	@Override
	public final Iterator<T> iterator() {
		return this.items.iterator();
	}

	@Override
	public final boolean remove(Object value) {
		boolean changed;
		// Outside the pending state nothing is removed, the call returns false and no notification
		// is sent.
		if (this.pending) {
			changed = this.items.remove(value);
		} else {
			changed = false;
		}
		if (changed) {
			if (this.resolver != null && this.uri != null) {
				this.resolver.notifyChange(this.uri, this.observer);
			}
		}
		return changed;
	}

	@Override
	public final boolean removeAll(Collection<?> values) {
		boolean changed = false;
		if (this.pending) {
			values.size();
			changed = this.items.removeAll(values);
		} else {
			values.size();
		}
		if (changed) {
			if (this.resolver != null && this.uri != null) {
				this.resolver.notifyChange(this.uri, this.observer);
			}
		}
		return changed;
	}

	@Override
	public final boolean retainAll(Collection<?> values) {
		boolean changed = false;
		if (this.pending) {
			values.size();
			changed = this.items.retainAll(values);
		} else {
			values.size();
		}
		if (changed) {
			if (this.resolver != null && this.uri != null) {
				this.resolver.notifyChange(this.uri, this.observer);
			}
		}
		return changed;
	}

	@Override
	public final int size() {
		return this.items.size();
	}

	@Override
	public final Object[] toArray() {
		return this.items.toArray();
	}

	@Override
	public final <T> T[] toArray(T[] values) {
		return this.items.toArray(values);
	}

	/**
	 * The count is taken before clearing and passed to addAll, so observers are told even when the
	 * new collection adds nothing.
	 */
	public final void replaceAll(Collection<T> values) {
		int oldSize = this.size();
		// The list is cleared only if content was synced before; otherwise addAll decides from the
		// pending and dirty flags.
		if (this.syncedAt != null) {
			this.clear();
		}
		this.addAll(values, oldSize, true);
	}

	@Override
	protected final void onReset() {
		this.size();
		this.items.clear();
	}

	/**
	 * Returns this same object rather than a copy, so changes made through the result go through
	 * the pending rules above.
	 */
	public Collection<T> asCollection() {
		return this;
	}
}
