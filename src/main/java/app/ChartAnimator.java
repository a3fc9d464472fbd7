package app;

/** How far the chart's entry animation has come on each axis, 1 when done (the chart starts drawn in full). */
public class ChartAnimator {
    public float phaseX = 1.0f;
    public float phaseY = 1.0f;
}
