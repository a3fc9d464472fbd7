/*
 * Holds only an empty nested Store class and no members of its own.
 */
package app.model;

public final class StoreService {

    public static final class Store {
    }
}
