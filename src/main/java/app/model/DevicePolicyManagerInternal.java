/*
 * Closeable, iterable source of T that reports a count and returns an element for an int.
 */
package app.model;

import java.io.Closeable;

public interface DevicePolicyManagerInternal<T> extends Widget, Closeable, Iterable<T> {
    int getCount();

    T write(int i);
}
