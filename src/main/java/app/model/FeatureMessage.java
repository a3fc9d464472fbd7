/*
 * A message type with no fields: its static block registers the single default instance by class,
 * and dynamicMethod answers each requested operation, building an empty message info, a new
 * mutable instance, a builder over the default, or null for unknown codes.
 */
package app.model;

public final class FeatureMessage extends ProtoMessage<FeatureMessage, FeatureMessageBuilder> {
    static final FeatureMessage DEFAULT_INSTANCE = new FeatureMessage();

    static {
        registerDefaultInstance(FeatureMessage.class, DEFAULT_INSTANCE);
    }

    private FeatureMessage() {
    }

    @Override
    protected Object dynamicMethod(int method, Object arg1, Object arg2) {
        switch (method) {
            case 1:
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {});
            case NEW_MUTABLE_INSTANCE:
                return new FeatureMessage();
            case NEW_BUILDER:
                return new FeatureMessageBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

}
