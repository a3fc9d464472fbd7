package app.model;

import java.util.List;

// Adds values to a repeated field of a message.
final class DatabaseObjectNotClosedException {
    private DatabaseObjectNotClosedException() {
    }

    // A null value leaves the list as it was and throws.
    static <T> void read(Iterable<T> values, List<? super T> list) {
        int size = list.size();
        for (T value : values) {
            if (value == null) {
                int index = list.size() - size;
                list.subList(size, list.size()).clear();
                throw new NullPointerException("Element at index " + index + " is null.");
            }
            list.add(value);
        }
    }
}
