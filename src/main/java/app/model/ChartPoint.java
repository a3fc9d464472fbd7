package app.model;

public class ChartPoint {
}
