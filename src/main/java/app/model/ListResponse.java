package app.model;

public class ListResponse {
}
