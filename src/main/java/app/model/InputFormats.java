package app.model;

public class InputFormats {
}
