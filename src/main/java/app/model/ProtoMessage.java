package app.model;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated lite messages. dynamicMethod(method, ...) answers the runtime: 1 whether
 * the message is initialized, 3 its message info, 4 a new mutable instance, 5 a new builder and
 * 6 the default instance.
 */
public abstract class ProtoMessage<M extends ProtoMessage<M, B>, B> {
    static final int BUILD_MESSAGE_INFO = 3;
    static final int NEW_MUTABLE_INSTANCE = 4;
    static final int NEW_BUILDER = 5;

    private static final Map<Class<?>, ProtoMessage<?, ?>> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    protected abstract Object dynamicMethod(int method, Object arg1, Object arg2);

    protected static <T extends ProtoMessage<?, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    protected static <E> ProtoList<E> emptyProtobufList() {
        return new ProtoList<>();
    }

    /** The message info: the names of the message's fields among the objects, in field order. */
    protected static Object newMessageInfo(ProtoMessage<?, ?> defaultInstance, String info, Object[] objects) {
        return objects;
    }

    @SuppressWarnings("unchecked")
    public final B newBuilderForType() {
        return (B) dynamicMethod(NEW_BUILDER, null, null);
    }

    @SuppressWarnings("unchecked")
    final M newMutableInstance() {
        return (M) dynamicMethod(NEW_MUTABLE_INSTANCE, null, null);
    }

    /** Copies the fields that the message info names from the other message into this one. */
    final void mergeFrom(M other) {
        for (Object object : (Object[]) dynamicMethod(BUILD_MESSAGE_INFO, null, null)) {
            if (object instanceof String) {
                try {
                    Field field = getClass().getDeclaredField((String) object);
                    field.setAccessible(true);
                    field.set(this, field.get(other));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Field " + object + " for " + getClass().getName() + " not found", e);
                }
            }
        }
    }
}
