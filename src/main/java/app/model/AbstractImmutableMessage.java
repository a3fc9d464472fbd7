package app.model;

public class AbstractImmutableMessage {
}
