package app.model;

public class InputSettings {
}
