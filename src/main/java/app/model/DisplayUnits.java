package app.model;

public class DisplayUnits {
}
