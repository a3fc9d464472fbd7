package app.model;

public final class RequestMessageBuilder extends MessageBuilder<RequestMessage, RequestMessageBuilder> {
    /**
     * Both constructors start the builder from RequestMessage.DEFAULT_INSTANCE.
     */
    private RequestMessageBuilder() {
        super(RequestMessage.DEFAULT_INSTANCE);
    }

    // Package-private entry point; the marker only tells it apart from the private constructor
    RequestMessageBuilder(AccessMarker marker) {
        super(RequestMessage.DEFAULT_INSTANCE);
    }
}
