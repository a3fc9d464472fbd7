package app.model;

import java.util.List;
import java.util.RandomAccess;

/**
 * A random-access List that adds freeze, read by int and write.
 */
public interface GestureLibraries<E> extends List<E>, RandomAccess {
    void freeze();

    GestureLibraries<E> read(int i);

    boolean write();
}
