package app.model;

public class BarSeries {
}
