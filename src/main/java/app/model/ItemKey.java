package app.model;

public class ItemKey {
}
