/*
 * Builds a ShortcutConfig starting from ShortcutConfig.defaultConfig(). Each setter runs
 * copyInstance and clears built when needed, then writes through the matching static store method
 * on ShortcutConfig, which also sets that field's presence bit.
 */
package app.model;

public final class ShortcutConfigBuilder extends MessageBuilder<ShortcutConfig, ShortcutConfigBuilder> {
    private ShortcutConfigBuilder() {
        super(ShortcutConfig.defaultConfig());
    }

    /**
     * shortcutData is stored as given, null included, and bit 4 is set either way.
     */
    public final ShortcutConfigBuilder setShortcutOverride(ShortcutData shortcutData) {
        if (this.built) {
            copyInstance();
            this.built = false;
        }
        ShortcutConfig.storeShortcutOverride((ShortcutConfig) this.instance, shortcutData);
        return this;
    }

    public final ShortcutConfigBuilder setFlags(int flags) {
        if (this.built) {
            copyInstance();
            this.built = false;
        }
        ShortcutConfig.storeFlags((ShortcutConfig) this.instance, flags);
        return this;
    }

    /**
     * The builder is built at this call. storeShortcut throws NullPointerException if that result
     * is null, and by then the copy-on-built step has already run.
     */
    public final ShortcutConfigBuilder setShortcut(ShortcutDataBuilder shortcutDataBuilder) {
        if (this.built) {
            copyInstance();
            this.built = false;
        }
        ShortcutConfig.storeShortcut((ShortcutConfig) this.instance, (ShortcutData) shortcutDataBuilder.build());
        return this;
    }

    public final ShortcutConfigBuilder setHidden(boolean hidden) {
        if (this.built) {
            copyInstance();
            this.built = false;
        }
        ShortcutConfig.storeHidden((ShortcutConfig) this.instance, hidden);
        return this;
    }

    /**
     * The marker argument is not read; dispatch passes null here.
     */
    ShortcutConfigBuilder(CreationMarker creationMarker) {
        super(ShortcutConfig.defaultConfig());
    }
}
