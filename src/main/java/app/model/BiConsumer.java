/*
 * Abstract holder that pairs a float value, 0 by default, with a public payload object, null by
 * default. The private one-argument constructor sets the value for the two-argument constructor.
 */
package app.model;

public abstract class BiConsumer {
    public Object payload = null;
    private float value = 0;

    public BiConsumer() {
    }

    private BiConsumer(float value) {
        this.value = value;
    }

    public BiConsumer(float value, Object payload) {
        this(value);
        this.payload = payload;
    }

    public float getValue() {
        return this.value;
    }

    public final void setValue(float value) {
        this.value = value;
    }
}
