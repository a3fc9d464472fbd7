package app.model;

/**
 * ProtoMessage under the names its messages call: the default instance, message info, repeated
 * fields (GestureLibraries; a frozen one is copied before a change) and new builders.
 */
public abstract class DdmHandleExit<M extends DdmHandleExit<M, B>, B> extends ProtoMessage<M, B> {

    protected static <T extends ProtoMessage<?, ?>> void IconCompatParcelizer(Class<T> type, T defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    protected static Object write(ProtoMessage<?, ?> defaultInstance, String info, Object[] objects) {
        return newMessageInfo(defaultInstance, info, objects);
    }

    protected static <E> GestureLibraries<E> emptyList() {
        return emptyProtobufList();
    }

    protected static <E> GestureLibraries<E> setTextClassifier() {
        return emptyProtobufList();
    }

    protected static GesturePoint emptyLongList() {
        return new ProtoLongList();
    }

    protected static GesturePoint setAutoSizeTextTypeUniformWithPresetSizes() {
        return new ProtoLongList();
    }

    // A modifiable copy with room to grow.
    protected static GesturePoint mutableCopy(GesturePoint list) {
        int size = list.size();
        return list.write(size == 0 ? 10 : size * 2);
    }

    // A modifiable copy with room to grow.
    protected static <E> GestureLibraries<E> mutableCopy(GestureLibraries<E> list) {
        int size = list.size();
        return list.read(size == 0 ? 10 : size * 2);
    }

    protected static <E> GestureLibraries<E> IconCompatParcelizer(GestureLibraries<E> list) {
        return mutableCopy(list);
    }

    protected static <E> GestureLibraries<E> copyList(GestureLibraries<E> list) {
        return mutableCopy(list);
    }

    protected static GesturePoint copyLongList(GesturePoint list) {
        return mutableCopy(list);
    }

    public final B createBuilder() {
        return newBuilderForType();
    }

    public final B setImageBitmap() {
        return newBuilderForType();
    }
}
