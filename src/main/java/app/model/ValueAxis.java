package app.model;

public class ValueAxis {
    /** The side whose axis a series' values are read against. */
    public enum Dependency { LEFT, RIGHT }
}
