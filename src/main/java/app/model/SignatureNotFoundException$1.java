package app.model;

import java.io.IOException;

// Passes null values through and delegates everything else.
public final class SignatureNotFoundException$1 extends SignatureNotFoundException {
    private SignatureNotFoundException delegate;

    public SignatureNotFoundException$1(SignatureNotFoundException signatureNotFoundException) {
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
