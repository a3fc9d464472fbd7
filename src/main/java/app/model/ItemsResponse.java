package app.model;

public class ItemsResponse {
}
