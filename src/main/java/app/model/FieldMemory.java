/*
 * Lets package code read and write an object's reference fields at a raw memory offset. It does
 * this through one Unsafe instance, fetched when the class loads.
 */
package app.model;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

// Reads and writes object fields by their raw offset.
final class FieldMemory {
    private static final Unsafe UNSAFE = unsafe();

    private FieldMemory() {
    }

    private static Unsafe unsafe() {
        try {
            // The instance is read from the private static field theUnsafe by reflection; a
            // failure surfaces as IllegalStateException.
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object getObject(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    static void putObject(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
