package app.model;

public final class ShortcutDataBuilder extends MessageBuilder<ShortcutData, ShortcutDataBuilder> {
    /**
     * The marker is ignored; every builder starts from the shared default instance.
     */
    ShortcutDataBuilder(CreationMarker marker) {
        super(ShortcutData.DEFAULT_INSTANCE);
    }
}
