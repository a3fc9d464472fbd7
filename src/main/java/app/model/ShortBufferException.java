/*
 * Holds a mutable pair of floats that is pooled: obtain takes an instance from a static
 * GCMParameterSpec pool and sets both fields, recycle hands it back, and instantiate supplies
 * zeroed instances to the pool.
 */
package app.model;

public final class ShortBufferException extends GCMParameterSpec.Activity {
    public float x;
    public float y;

    private static GCMParameterSpec<ShortBufferException> pool = GCMParameterSpec.create(256, new ShortBufferException((byte) 0));

    static {
        pool.replenishRatio = 0.5f;
    }

    @Override
    protected final GCMParameterSpec.Activity instantiate() {
        return new ShortBufferException((byte) 0);
    }

    public static ShortBufferException obtain(float x, float y) {
        final ShortBufferException result = pool.get();
        result.x = x;
        result.y = y;
        return result;
    }

    public static void recycle(ShortBufferException instance) {
        pool.recycle(instance);
    }

    public ShortBufferException() {
    }

    private ShortBufferException(byte unused) {
        x = 0f;
        y = 0f;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof ShortBufferException) {
            ShortBufferException other = (ShortBufferException) obj;
            // Equality uses == on both floats, so an instance with a NaN coordinate never equals
            // another instance.
            return (x == other.x && y == other.y);
        }
        return false;
    }

    @Override
    public final java.lang.String toString() {
        // No separator is added: x = 1, y = 2 gives "1.02.0".
        return x + "" + y;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(x) ^ Float.floatToIntBits(y);
    }
}
