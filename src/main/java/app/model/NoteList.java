package app.model;

public class NoteList {
}
