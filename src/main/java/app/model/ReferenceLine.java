package app.model;

public class ReferenceLine {
}
