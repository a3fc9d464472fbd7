/*
 * Holds a list of longs and an optional int, with the int's presence tracked by the lowest bit of
 * flags. One shared default instance is created and registered with DdmHandleExit in the static
 * block. The list starts from setAutoSizeTextTypeUniformWithPresetSizes, and addAllLongs swaps it
 * for a mutable copy when write() on it returns false. dynamicMethod answers numbered requests
 * with the registered instance, new objects or null.
 */
package app.model;

public final class ShortcutServiceInternal extends DdmHandleExit<ShortcutServiceInternal, ShortcutManager> {
    private static final ShortcutServiceInternal INSTANCE = new ShortcutServiceInternal();

    GesturePoint longs;
    private int flags;
    private int value;

    static {
        DdmHandleExit.registerDefaultInstance(ShortcutServiceInternal.class, INSTANCE);
    }

    private ShortcutServiceInternal() {
        this.longs = setAutoSizeTextTypeUniformWithPresetSizes();
    }

    public static ShortcutManager getManager() {
        return (ShortcutManager) INSTANCE.setImageBitmap();
    }

    // Copies the list first when it can no longer be modified.
    static void addAllLongs(ShortcutServiceInternal shortcutServiceInternal, java.lang.Iterable iterable) {
        GesturePoint longs = shortcutServiceInternal.longs;
        if (!longs.write()) {
            shortcutServiceInternal.longs = DdmHandleExit.mutableCopy(longs);
        }
        DatabaseObjectNotClosedException.read(iterable, shortcutServiceInternal.longs);
    }

    @Override // app.model.DdmHandleExit
    protected final Object dynamicMethod(int operation, Object argument, Object extra) {
        // The switch is on operation - 1. So operation 1 yields (byte) 1, 4 a new instance, 5 a
        // new ShortcutManager, 6 the shared instance, and 2 or any unlisted number null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return write(INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ShortcutServiceInternal();
            case 4:
                return new ShortcutManager(null);
            case 5:
                return INSTANCE;
            default:
                return null;
        }
    }

    public final long getLong(int index) {
        return this.longs.getLong(index);
    }

    public final int size() {
        return this.longs.size();
    }

    static ShortcutServiceInternal getInstance() {
        return INSTANCE;
    }

    static void setValue(ShortcutServiceInternal shortcutServiceInternal, int value) {
        // Sets the presence bit that hasValue reads. Nothing shown here clears it again.
        shortcutServiceInternal.flags |= 1;
        shortcutServiceInternal.value = value;
    }

    public final java.util.List<java.lang.Long> getLongs() {
        return this.longs;
    }

    public final boolean hasValue() {
        return (this.flags & 1) != 0;
    }

    public final int getValue() {
        return this.value;
    }
}
