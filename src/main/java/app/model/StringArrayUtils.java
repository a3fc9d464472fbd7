package app.model;

import java.lang.reflect.Array;

public class StringArrayUtils {
    protected StringArrayUtils() {
    }

    public static <T> boolean contains(T[] values, T value) {
        if (values != null) {
            for (T v : values) {
                if (v == null ? value == null : value != null && v.equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Copies the first element of first and the first two elements of second into a new array of three.
    @SuppressWarnings("unchecked")
    public static <T> T[] concat(T[] first, T[] second) {
        Object[] result = (Object[]) Array.newInstance(first.getClass().getComponentType(), 3);
        System.arraycopy(first, 0, result, 0, 1);
        System.arraycopy(second, 0, result, 1, 2);
        return (T[]) result;
    }
}
