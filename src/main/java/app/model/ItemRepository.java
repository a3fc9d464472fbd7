package app.model;

public class ItemRepository {
}
