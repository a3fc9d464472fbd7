package app.model;

/**
 * The adapter a message adapter writes a field value with: that of the value's run-time class
 * when it is more specific than the field's declared type.
 */
final class PluginStub {
    private PluginStub() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static SignatureNotFoundException write(XmlPullAttributes gson, InputEventReceiver<?> type, Object value) {
        return new InflateException(gson, gson.getAdapter(type), type.type);
    }

    static SignatureNotFoundException adapterFor(XmlPullAttributes gson, Class<?> type, Object value) {
        return write(gson, new InputEventReceiver<>(type), value);
    }

    static SignatureNotFoundException ComponentActivity$2(XmlPullAttributes gson, Class<?> type, Object value) {
        return adapterFor(gson, type, value);
    }
}
