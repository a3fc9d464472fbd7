/*
 * Mutable holder for a single integer request id, read and written directly.
 */
package app.model;

public class ItemList3 {
    public int requestId;
}
