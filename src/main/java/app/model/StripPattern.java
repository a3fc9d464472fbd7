package app.model;

public class StripPattern {
}
