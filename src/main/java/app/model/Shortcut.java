package app.model;

public class Shortcut {
}
