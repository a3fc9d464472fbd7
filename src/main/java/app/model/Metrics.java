/*
 * Holds a kind code and x, y floats; the byte constructor presets kind 17.
 */
package app.model;

public final class Metrics {
    public int kind;
    public float x;
    public float y;

    public Metrics() {
    }

    public Metrics(byte b) {
        this.kind = 17;
        this.x = 0.0f;
        this.y = 0.0f;
    }
}
