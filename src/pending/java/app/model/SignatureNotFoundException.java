package app.model;

import java.io.IOException;

public abstract class SignatureNotFoundException<T> {
    public abstract T readValue(InputEventSender inputEventSender);

    public abstract void writeValue(InputChannel inputChannel, T value) throws IOException;

    // Writes the value and returns the single element it produced.
    public final ByteBufferFactory toTree(T value) {
        try {
            FocusFinder focusFinder = new FocusFinder();
            writeValue(focusFinder, value);
            if (focusFinder.stack.isEmpty()) {
                return focusFinder.result;
            }
            throw new IllegalStateException("Expected one JSON element but was ".concat(String.valueOf(focusFinder.stack)));
        } catch (IOException e) {
            throw new ApkVerityBuilder(e);
        }
    }
}
