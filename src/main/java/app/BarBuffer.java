/*
 * Turns the visible points of a bar series into rectangles in value space. After the phase,
 * inversion and width setters, feed writes left, top, right and bottom for each bar, or for each
 * part of a stacked bar, into the buffer and then rewinds the write position.
 */
package app;

import app.model.BarSeries;

/** Lays out the bars of a series in value space: x +- half the bar width, from 0 (or the stack below) to the value. */
public class BarBuffer extends PointBuffer {
    protected final int dataSetCount;
    protected final boolean stacked;
    protected float phaseX = 1.0f;
    protected float phaseY = 1.0f;
    protected boolean inverted;
    protected float barWidth = 1.0f;

    public BarBuffer(int size, int dataSetCount, boolean stacked) {
        super(size);
        this.dataSetCount = dataSetCount;
        this.stacked = stacked;
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    private void addBar(float left, float top, float right, float bottom) {
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    public void feed(BarSeries series) {
        // A fractional count rounds up: 10 points at phaseX 0.55 give 5.5, so indices 0 to 5 are
        // laid out. Null points among them write nothing.
        float count = series.getPointCount() * phaseX;
        float half = barWidth / 2.0f;
        for (int i = 0; i < count; i++) {
            BarPoint point = series.getPoint(i);
            if (point == null) {
                continue;
            }
            float x = point.getX();
            float y = point.getY();
            float[] values = point.stackValues;
            if (!stacked || values == null) {
                // The bar spans y to 0. Not inverted, y = 3 gives top 3 and bottom 0 with the top
                // scaled by phaseY; y = -2 gives top 0 and bottom -2 with the bottom scaled.
                float top = inverted ? (y <= 0.0f ? y : 0.0f) : (y >= 0.0f ? y : 0.0f);
                float bottom = inverted ? (y >= 0.0f ? y : 0.0f) : (y <= 0.0f ? y : 0.0f);
                if (top > 0.0f) {
                    top *= phaseY;
                } else {
                    bottom *= phaseY;
                }
                addBar(x - half, top, x + half, bottom);
            } else {
                float positive = 0.0f;
                // Negative parts start at the bottom of the negative stack and rise in order.
                // Parts -1 then -2 (negativeSum 3) span -3 to -2, then -2 to 0.
                float negative = -point.negativeSum;
                for (float value : values) {
                    float start;
                    float end;
                    if (value == 0.0f && (positive == 0.0f || negative == 0.0f)) {
                        start = value;
                        end = value;
                    } else if (value >= 0.0f) {
                        start = positive;
                        end = positive + value;
                        positive = end;
                    } else {
                        start = negative;
                        end = negative + Math.abs(value);
                        negative += Math.abs(value);
                    }
                    float top = inverted ? Math.min(start, end) : Math.max(start, end);
                    float bottom = inverted ? Math.max(start, end) : Math.min(start, end);
                    addBar(x - half, top * phaseY, x + half, bottom * phaseY);
                }
            }
        }
        // The next feed writes from the start again. The buffer needs room for four floats for
        // each bar or part.
        index = 0;
    }
}
