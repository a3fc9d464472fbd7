package app.model;

public class AbstractMessage {
}
