package app.model;

import java.util.HashMap;

/** The pending replies by request key. */
final class ArrayMapStore<K, V> extends HashMap<K, V> {
}
