package app.model;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Writes a value with the adapter of its run-time class when that is more specific than the
 * declared type (a field of type Object holding a String); reads with the declared adapter.
 */
final class InflateException<T> extends SignatureNotFoundException<T> {
    private final XmlPullAttributes gson;
    private final SignatureNotFoundException<T> delegate;
    private final Type type;

    InflateException(XmlPullAttributes gson, SignatureNotFoundException<T> delegate, Type type) {
        this.gson = gson;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public final T readValue(InputEventSender in) {
        return this.delegate.readValue(in);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void writeValue(InputChannel out, T value) throws IOException {
        SignatureNotFoundException chosen = this.delegate;
        if (value != null && (this.type == Object.class || this.type instanceof TypeVariable || this.type instanceof Class)
                && value.getClass() != this.type) {
            chosen = this.gson.getAdapter(new InputEventReceiver(value.getClass()));
        }
        chosen.writeValue(out, value);
    }
}
