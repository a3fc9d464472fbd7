package app.model;

public class EntryListMap {
}
