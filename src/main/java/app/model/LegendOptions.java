package app.model;

/** How a series is shown in the chart legend. */
public final class LegendOptions {
    private LegendOptions() {
    }

    /** The mark drawn before a series' name. */
    public enum Shape { NONE, SQUARE, CIRCLE, LINE }
}
