package app.model;

import java.io.IOException;

public abstract class SignatureNotFoundException<T> {
    /*
     * Subclasses give the body of reading and of writing under one of three names each; every name
     * calls the next, so the one a subclass overrides is reached from all three.
     */
    public T readValue(InputEventSender inputEventSender) {
        return decode(inputEventSender);
    }

    public T decode(InputEventSender inputEventSender) {
        return IconCompatParcelizer(inputEventSender);
    }

    public T IconCompatParcelizer(InputEventSender inputEventSender) {
        return readValue(inputEventSender);
    }

    public void writeValue(InputChannel inputChannel, T value) throws IOException {
        encode(inputChannel, value);
    }

    public void encode(InputChannel inputChannel, T value) throws IOException {
        RemoteActionCompatParcelizer(inputChannel, value);
    }

    public void RemoteActionCompatParcelizer(InputChannel inputChannel, T value) throws IOException {
        writeValue(inputChannel, value);
    }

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

    // Passes null values through and delegates everything else.
    public static final class NullSafeWrapper extends SignatureNotFoundException {
        private SignatureNotFoundException delegate;

        public NullSafeWrapper(SignatureNotFoundException signatureNotFoundException) {
            this.delegate = signatureNotFoundException;
        }

        @Override // app.model.SignatureNotFoundException
        public final void writeValue(InputChannel inputChannel, Object value) throws IOException {
            if (value == null) {
                inputChannel.writeNull();
            } else {
                this.delegate.writeValue(inputChannel, value);
            }
        }

        @Override // app.model.SignatureNotFoundException
        public final Object readValue(InputEventSender inputEventSender) {
            if (inputEventSender.setCheckable() == InputEventConsistencyVerifier.NULL) {
                inputEventSender.setBackgroundResource();
                return null;
            }
            return this.delegate.readValue(inputEventSender);
        }
    }
}
