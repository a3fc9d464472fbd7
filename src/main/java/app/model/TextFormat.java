package app.model;

public class TextFormat {
}
