/*
 * Message type built on ProtoMessage with no fields of its own. A single default instance is
 * registered when the class loads, and dynamicMethod answers the base class's requests by code.
 */
package app.model;

public final class ActivityMessage extends ProtoMessage<ActivityMessage, ActivityMessageBuilder> {
    static final ActivityMessage DEFAULT_INSTANCE = new ActivityMessage();

    static {
        registerDefaultInstance(ActivityMessage.class, DEFAULT_INSTANCE);
    }

    private ActivityMessage() {
    }

    @Override
    protected Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Code 1 returns 1 as a byte, code 6 the shared default instance, and any unlisted code
        // null.
        switch (method) {
            case 1:
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                // The empty info string and object array describe no fields.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {});
            case NEW_MUTABLE_INSTANCE:
                return new ActivityMessage();
            case NEW_BUILDER:
                return new ActivityMessageBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

}
