/*
 * An item exposing a string key, which CodeResolver maps to a code.
 */
package o;

public interface KeyedItem {
    String getKey();
}
