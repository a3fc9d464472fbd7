/*
 * Maps keys to ObservableList instances held in a HashMap. A key gets a new empty list the first
 * time it is read through get. The other Map operations pass straight to the inner map.
 */
package app.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ObservableListMap<K, T> implements Map<K,ObservableList<T>> {
	public final Class<K> keyType;
	private final Class<T> valueType;
	/**
	 * Public and mutable, so code outside the class can read and change entries directly.
	 */
	public Map<K,ObservableList<T>> map;
	private boolean dirty = false;

	/**
	 * Package-private, so only classes in app.model can create instances.
	 */
	ObservableListMap(Class<K> keyType, Class<T> valueType) {
		this.map = new HashMap<K, ObservableList<T>>();
		this.keyType = keyType;
		this.valueType = valueType;
	}

	@Override
	public final void clear() {
		describe();
		size();
		this.map.clear();
		dirty = false;
	}

	@Override
	public final boolean isEmpty() {
		return this.map.isEmpty();
	}

	@Override
	public final int size() {
		return this.map.size();
	}

	@Override
	public final boolean containsKey(Object key) {
		return this.map.containsKey(key);
	}

	@Override
	public final boolean containsValue(Object value) {
		return this.map.containsValue(value);
	}

	@Override
	public final Set<Entry<K, ObservableList<T>>> entrySet() {
		return this.map.entrySet();
	}

	@Override
	public final Set<K> keySet() {
		return this.map.keySet();
	}

	/**
	 * Unlike a plain Map, this never returns null for a key of type K. A missing key gets a new
	 * list stored under it, so a read can raise size and make containsKey true. Null keys and keys
	 * of another class return null.
	 */
	@Override
	public final ObservableList<T> get(Object key) {
		if (key != null) {
			if (this.keyType.isAssignableFrom(key.getClass())) {
				return getOrCreate((K) key);
			}
		}
		return null;
	}

	/**
	 * Lists created here have no comparator, so their elements keep insertion order.
	 */
	public final ObservableList<T> getOrCreate(K key) {
		ObservableList<T> list = this.map.get(key);
		if (list == null) {
			list = new ObservableList<T>(valueType);
			this.map.put(key, list);
		}
		return list;
	}

	@Override
	public final ObservableList<T> put(K key, ObservableList<T> value) {
		describe();
		return this.map.put(key, value);
	}

	@Override
	public final void putAll(Map<? extends K, ? extends ObservableList<T>> map) {
		describe();
		map.size();
		this.map.putAll(map);
	}
	@Override
	public final ObservableList<T> remove(Object key) {
		describe();
		return this.map.remove(key);
	}

	@Override
	public final Collection<ObservableList<T>> values() {
		return this.map.values();
	}

	/**
	 * Builds text from the two Class objects, such as "<class java.lang.String, class
	 * app.model.OrderRecord>".
	 */
	public final String describe() {
		return "<" + this.keyType + ", " + this.valueType + ">";
	}
}
