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
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object getObject(Object obj, long offset) {
        return UNSAFE.getObject(obj, offset);
    }

    static void putObject(Object obj, long offset, Object value) {
        UNSAFE.putObject(obj, offset, value);
    }
}
