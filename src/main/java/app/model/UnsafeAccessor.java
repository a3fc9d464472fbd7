/*
 * Wraps a sun.misc.Unsafe instance so callers can read and write object fields and array slots by
 * raw memory offset. Offsets come from objectFieldOffset for fields, or from arrayBaseOffset plus
 * index times arrayIndexScale for arrays; for example, element 3 of an array with base 16 and
 * scale 4 sits at offset 28. Int, long and object access delegate directly, while float, double,
 * byte and boolean access is left abstract for subclasses.
 */
package app.model;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

abstract class UnsafeAccessor {

    final Unsafe unsafe;

    public final int arrayBaseOffset(Class<?> clazz) {
        return unsafe.arrayBaseOffset(clazz);
    }

    public final long getLong(Object obj, long offset) {
        return unsafe.getLong(obj, offset);
    }

    public final long objectFieldOffset(Field field) {
        return unsafe.objectFieldOffset(field);
    }

    public final void putInt(Object obj, long offset, int value) {
        unsafe.putInt(obj, offset, value);
    }

    public final void putLong(Object obj, long offset, long value) {
        unsafe.putLong(obj, offset, value);
    }

    public final Object getObject(Object obj, long offset) {
        return unsafe.getObject(obj, offset);
    }

    public final int arrayIndexScale(Class<?> clazz) {
        return unsafe.arrayIndexScale(clazz);
    }

    public final int getInt(Object obj, long offset) {
        return unsafe.getInt(obj, offset);
    }

    public final void putObject(Object obj, long offset, Object value) {
        unsafe.putObject(obj, offset, value);
    }

    public abstract float getFloat(Object obj, long offset);

    public abstract void putFloat(Object obj, long offset, float value);

    public abstract void putDouble(Object obj, long offset, double value);

    public abstract double getDouble(Object obj, long offset);

    public abstract void putByte(Object obj, long offset, byte value);

    public abstract void putBoolean(Object obj, long offset, boolean value);

    public abstract boolean getBoolean(Object obj, long offset);

    /**
     * Stores the given instance; every delegating method uses it without a null check.
     */
    UnsafeAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }
}
