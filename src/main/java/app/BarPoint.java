package app;

import app.model.ChartEntry;

/** One bar: its x, its value, and for a stacked bar the values of its parts. */
public class BarPoint extends ChartEntry {
    private final float x;
    private final float y;
    public float[] stackValues;
    public StackRange[] ranges;
    public float positiveSum;
    public float negativeSum;

    public BarPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** A stacked bar: positive parts pile up from 0, negative ones down from 0. */
    public BarPoint(float x, float[] stackValues) {
        float sum = 0.0f;
        for (float value : stackValues) {
            sum += value;
        }
        this.x = x;
        this.y = sum;
        this.stackValues = stackValues;
        this.ranges = new StackRange[stackValues.length];
        float negative = -0.0f;
        float positive = 0.0f;
        for (int i = 0; i < stackValues.length; i++) {
            float value = stackValues[i];
            if (value < 0.0f) {
                ranges[i] = new StackRange(negative, negative + value);
                negative += value;
            } else {
                ranges[i] = new StackRange(positive, positive + value);
                positive += value;
            }
        }
        this.positiveSum = positive;
        this.negativeSum = -negative;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
