/*
 * Defines a message with no fields. dynamicMethod answers the message runtime with an empty field
 * layout, a fresh instance, a builder or the shared INSTANCE registered when the class loads.
 */
package app.model;

public final class EntryMessage extends ProtoMessage<EntryMessage, EntryMessageBuilder> {
    static final EntryMessage INSTANCE = new EntryMessage();

    static {
        registerDefaultInstance(EntryMessage.class, INSTANCE);
    }

    private EntryMessage() {
    }

    @Override
    protected Object dynamicMethod(int method, Object arg1, Object arg2) {
        switch (method) {
            case 1:
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(INSTANCE, "", new Object[] {});
            case NEW_MUTABLE_INSTANCE:
                return new EntryMessage();
            case NEW_BUILDER:
                return new EntryMessageBuilder(null);
            case 6:
                return INSTANCE;
            default:
                return null;
        }
    }

}
