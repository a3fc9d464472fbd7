/*
 * Chainable editor over a ShortcutServiceInternal instance. Each setter first calls copyOnWrite
 * while the inherited read flag is set and clears the flag, then applies the change through a
 * static helper and returns this.
 */
package app.model;

public final class ShortcutManager extends SQLiteTableLockedException<ShortcutServiceInternal, ShortcutManager> {
    private ShortcutManager() {
        super(ShortcutServiceInternal.getInstance());
    }

    public final ShortcutManager addAllValues(Iterable<? extends Long> values) {
        if (this.read) {
            this.copyOnWrite();
            this.read = false;
        }

        ShortcutServiceInternal.addAllLongs((ShortcutServiceInternal) this.instance, values);
        return this;
    }

    public final ShortcutManager read(int value) {
        if (this.read) {
            this.copyOnWrite();
            this.read = false;
        }

        // Passes value to ShortcutServiceInternal.setValue on the current instance.
        ShortcutServiceInternal.setValue((ShortcutServiceInternal) this.instance, value);
        return this;
    }

    ShortcutManager(PackageCleanItem item) {
        super(ShortcutServiceInternal.getInstance());
    }
}
