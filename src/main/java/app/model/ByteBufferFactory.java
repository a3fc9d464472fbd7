/*
 * Base type for JSON-like values: each typed accessor throws UnsupportedOperationException naming
 * the concrete subclass unless that subclass overrides it. toString renders the value as text by
 * handing it to GestureDetector.elementAdapter, which writes it into an in-memory StringWriter
 * through an InputChannel.
 */
package app.model;

public abstract class ByteBufferFactory {
    /**
     * Returns this cast when it is a PrimitiveValue; any other subclass gets
     * IllegalStateException carrying its toString text.
     */
    public final PrimitiveValue asPrimitive() {
        if (this instanceof PrimitiveValue) {
            return (PrimitiveValue) this;
        }
        throw new IllegalStateException(new StringBuilder().append("Not a JSON Primitive: ").append(this).toString());
    }

    /**
     * Each getAs method fails with the runtime class's simple name, so a mismatch such as asking a
     * non-numeric value for getAsInt names the actual subclass.
     */
    public boolean getAsBoolean() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public java.lang.Number getAsNumber() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public java.lang.String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public double getAsDouble() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public long getAsLong() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public int getAsInt() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public java.lang.String toString() {
        try {
            java.io.StringWriter stringWriter = new java.io.StringWriter();
            InputChannel channel = new InputChannel(stringWriter);
            // The read flag is set on the channel before writeElement runs, so the writer sees it
            // for the whole element.
            channel.read = true;
            GestureDetector.elementAdapter.writeElement(channel, this);
            return stringWriter.toString();
        } catch (java.io.IOException e) {
            // The IOException declared by writeElement is rethrown unchecked, so toString keeps
            // the plain Object signature.
            throw new AssertionError(e);
        }
    }
}
