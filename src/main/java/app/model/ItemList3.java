package app.model;

public class ItemList3 {
}
