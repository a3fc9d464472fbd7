/*
 * One entry of the key list an ItemKeysRequest sends: an integer id.
 */
package app.model;

public class ItemKey {
    public int id;
}
