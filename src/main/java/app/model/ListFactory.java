/*
 * Turns an array into a list, either as a copy or as an array-backed view.
 */
package app.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListFactory {

    private ListFactory() {
    }

    public static <T> ArrayList<T> arrayListOf(T[] items) {
        // A resizable copy, independent of later changes to items.
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <T> List<T> of(T[] items) {
        // A fixed-size view: set writes through to the array, and add or remove throw.
        return Arrays.asList(items);
    }
}
