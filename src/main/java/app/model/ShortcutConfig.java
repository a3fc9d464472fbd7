/*
 * Holds two ShortcutData fields, an int of flags and a hidden boolean. A presence bit in bitField0
 * records each value once it has been stored: 1 for flags, 2 for shortcut, 4 for shortcutOverride
 * and 8 for hidden. The static store methods, used by ShortcutConfigBuilder, write a value and set
 * its bit together. The has methods test those bits. Both ShortcutData getters return
 * ShortcutData.defaultShortcut() while their field is null, so callers never receive null from
 * them.
 */
package app.model;

public final class ShortcutConfig extends MessageBase<ShortcutConfig, ShortcutConfigBuilder> {
    private static final ShortcutConfig DEFAULT_INSTANCE;
    private ShortcutData shortcut;
    ShortcutData shortcutOverride;
    int bitField0;
    int flags;
    boolean hidden;

    static {
        ShortcutConfig shortcutConfig = new ShortcutConfig();
        DEFAULT_INSTANCE = shortcutConfig;
        MessageBase.registerDefault(ShortcutConfig.class, shortcutConfig);
    }

    private ShortcutConfig() {
    }

    static void storeShortcut(ShortcutConfig shortcutConfig, ShortcutData shortcutData) {
        // getClass throws NullPointerException for a null argument before anything is assigned, so
        // bit 2 is set only alongside a non-null shortcut.
        shortcutData.getClass();
        shortcutConfig.shortcut = shortcutData;
        shortcutConfig.bitField0 |= 2;
    }

    /**
     * Creates the builder through createBuilder on the default instance and casts the result to
     * ShortcutConfigBuilder.
     */
    public static ShortcutConfigBuilder newBuilder() {
        return (ShortcutConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // app.model.MessageBase
    protected final Object dispatch(int method, Object argument, Object extra) {
        // Uses the same request numbering as PackageEntry.dispatch: 1 gives byte 1, 3 the schema,
        // 4 a new instance, 5 a ShortcutConfigBuilder, 6 the default instance, and anything else
        // null.
        int action = method - 1;
        if (action == 0) {
            return (byte) 1;
        }
        if (action != 2) {
            if (action == 3) {
                return new ShortcutConfig();
            }
            if (action == 4) {
                return new ShortcutConfigBuilder(null);
            }
            if (action != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        Object[] fields = {"", "", "", "", ""};
        return buildSchema(DEFAULT_INSTANCE, "", fields);
    }

    public final ShortcutData getShortcutOverride() {
        ShortcutData shortcutData = this.shortcutOverride;
        return shortcutData == null ? ShortcutData.defaultShortcut() : shortcutData;
    }

    public final ShortcutData getShortcut() {
        ShortcutData shortcutData = this.shortcut;
        return shortcutData == null ? ShortcutData.defaultShortcut() : shortcutData;
    }

    static ShortcutConfig defaultConfig() {
        return DEFAULT_INSTANCE;
    }

    static void storeHidden(ShortcutConfig shortcutConfig, boolean hidden) {
        shortcutConfig.bitField0 |= 8;
        shortcutConfig.hidden = hidden;
    }

    static void storeFlags(ShortcutConfig shortcutConfig, int flags) {
        shortcutConfig.bitField0 |= 1;
        shortcutConfig.flags = flags;
    }

    /**
     * No null check is made here; a null value still sets bit 4, and getShortcutOverride then
     * returns the default shortcut.
     */
    static void storeShortcutOverride(ShortcutConfig shortcutConfig, ShortcutData shortcutData) {
        shortcutConfig.shortcutOverride = shortcutData;
        shortcutConfig.bitField0 |= 4;
    }

    /**
     * Presence is tracked apart from the value, so hasHidden can be true while isHidden is false
     * after setHidden(false).
     */
    public final boolean hasHidden() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasShortcutOverride() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean hasFlags() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public final int getFlags() {
        return this.flags;
    }
}
