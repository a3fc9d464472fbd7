package app.model;

public class ValueAxis {
}
