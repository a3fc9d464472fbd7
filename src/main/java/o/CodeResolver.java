package o;

/**
 * Maps an item to an integer code, -1 for an item it doesn't know.
 */
public interface CodeResolver {
    int resolve(KeyedItem item);
}
