package app.model;

public class Connection {
}
