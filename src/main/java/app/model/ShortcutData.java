package app.model;

/**
 * A message type with no fields whose single default instance is registered once in the static
 * block, so the base class can find it by class.
 */
public final class ShortcutData extends ProtoMessage<ShortcutData, ShortcutDataBuilder> {
    static final ShortcutData DEFAULT_INSTANCE = new ShortcutData();

    static {
        registerDefaultInstance(ShortcutData.class, DEFAULT_INSTANCE);
    }

    private ShortcutData() {
    }

    @Override
    protected Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Answers the base class by method code: the empty info string and object array describe a
        // message without fields, and unknown codes return null.
        switch (method) {
            case 1:
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {});
            case NEW_MUTABLE_INSTANCE:
                return new ShortcutData();
            case NEW_BUILDER:
                return new ShortcutDataBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static ShortcutData defaultShortcut() {
        return DEFAULT_INSTANCE;
    }
}
