/*
 * Routes ProtoMessage hooks through renamed methods. dynamicMethod forwards every call to the
 * subclass's dispatch. The static helpers pass straight to ProtoMessage's default-instance
 * registration and message-info building.
 */
package app.model;

/**
 * ProtoMessage for the messages that name the runtime calls dispatch, buildSchema and
 * registerDefault.
 */
public abstract class MessageBase<M extends MessageBase<M, B>, B> extends ProtoMessage<M, B> {

    protected abstract Object dispatch(int method, Object argument, Object extra);

    @Override
    protected final Object dynamicMethod(int method, Object arg1, Object arg2) {
        return dispatch(method, arg1, arg2);
    }

    protected static <T extends MessageBase<?, ?>> void registerDefault(Class<T> type, T defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    protected static Object buildSchema(MessageBase<?, ?> defaultInstance, String info, Object[] objects) {
        return newMessageInfo(defaultInstance, info, objects);
    }

    /**
     * Returns a new builder for this message type.
     */
    protected final B createBuilder() {
        return newBuilderForType();
    }
}
