/*
 * Builds a fixed, read-only lookup once at class load that pairs each of the nine primitive class
 * objects, void.class included, with its wrapper class. Both public methods answer from that
 * lookup: one tests whether a type is a primitive class, the other maps a class to its boxed form.
 * The map is never changed after the static block, so the methods need no call order.
 */
package app.model;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps primitive classes to their wrapper classes.
 */
public final class DisplayAdjustments {
    /**
     * Keys are the nine primitive Class objects and values their wrappers; only primitive classes
     * are keys, never wrappers.
     */
    private static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER;

    static {
        // A capacity of 16 with the default 0.75 load factor holds 12 entries before resizing,
        // which covers the nine pairs.
        Map<Class<?>, Class<?>> primitiveToWrapper = new HashMap<>(16);
        Map<Class<?>, Class<?>> wrapperToPrimitive = new HashMap<>(16);
        primitiveToWrapper.put(boolean.class, Boolean.class);
        wrapperToPrimitive.put(Boolean.class, boolean.class);
        primitiveToWrapper.put(byte.class, Byte.class);
        wrapperToPrimitive.put(Byte.class, byte.class);
        primitiveToWrapper.put(char.class, Character.class);
        wrapperToPrimitive.put(Character.class, char.class);
        primitiveToWrapper.put(double.class, Double.class);
        wrapperToPrimitive.put(Double.class, double.class);
        primitiveToWrapper.put(float.class, Float.class);
        wrapperToPrimitive.put(Float.class, float.class);
        primitiveToWrapper.put(int.class, Integer.class);
        wrapperToPrimitive.put(Integer.class, int.class);
        primitiveToWrapper.put(long.class, Long.class);
        wrapperToPrimitive.put(Long.class, long.class);
        primitiveToWrapper.put(short.class, Short.class);
        wrapperToPrimitive.put(Short.class, short.class);
        primitiveToWrapper.put(void.class, Void.class);
        wrapperToPrimitive.put(Void.class, void.class);
        // Wrapped as unmodifiable so no caller can add or replace entries.
        PRIMITIVE_TO_WRAPPER = Collections.unmodifiableMap(primitiveToWrapper);
        Collections.unmodifiableMap(wrapperToPrimitive);
    }

    /**
     * Returns whether the type is one of the primitive classes.
     */
    public static boolean isPrimitiveWrapper(Type type) {
        // Lookup goes by equals on keys, so int.class gives true while Integer.class or any
        // parameterized type gives false.
        return PRIMITIVE_TO_WRAPPER.containsKey(type);
    }

    /**
     * Returns the wrapper class for a primitive class, or the type itself otherwise.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> unwrap(Class<T> type) {
        // Without this check a null argument would pass through the map lookup and be returned as
        // is.
        if (type == null) {
            throw new NullPointerException();
        }
        // The cast holds because int.class and Integer.class are both Class<Integer>; for example,
        // unwrap(int.class) returns Integer.class and unwrap(String.class) returns String.class.
        var wrapper = (Class<T>) PRIMITIVE_TO_WRAPPER.get(type);
        return wrapper != null ? wrapper : type;
    }
}
