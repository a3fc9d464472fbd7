/*
 * Holds a raw List of items, so element types are not checked.
 */
package app.model;

import java.util.List;

public class NoteList {
    public List items;
}
