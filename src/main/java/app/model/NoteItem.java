package app.model;

public class NoteItem {
    public int id;
}
