/*
 * Holds one public id string, with no other fields or methods.
 */
package app.model;

public class NoteItem {
    public String id;
}
