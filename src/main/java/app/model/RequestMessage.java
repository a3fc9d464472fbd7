/*
 * Protobuf-lite-style message with no fields. The static block registers the shared default
 * instance when the class loads. dynamicMethod answers the framework's requests for message info,
 * a new mutable instance, a builder or the default instance.
 */
package app.model;

public final class RequestMessage extends ProtoMessage<RequestMessage, RequestMessageBuilder> {
    static final RequestMessage DEFAULT_INSTANCE = new RequestMessage();

    static {
        registerDefaultInstance(RequestMessage.class, DEFAULT_INSTANCE);
    }

    private RequestMessage() {
    }

    @Override
    protected Object dynamicMethod(int method, Object arg1, Object arg2) {
        switch (method) {
            case 1:
                // Case 1 answers the byte 1, and case 6 answers the shared default instance; any
                // method not listed gets null.
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {});
            case NEW_MUTABLE_INSTANCE:
                return new RequestMessage();
            case NEW_BUILDER:
                return new RequestMessageBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
