/*
 * Holds two long lists and two object lists. Static helpers mutate a given instance, first
 * replacing any list whose write() reports false with a DdmHandleExit copy, while accessors return
 * the current lists as they are. dynamicMethod maps numbered requests to new objects or the
 * default instance, which the static block creates and registers.
 */
package app.model;

public final class ShortcutInfo extends DdmHandleExit<ShortcutInfo, Signature> {

    /**
     * Set once in the static block during class initialization, before builder() or dynamicMethod
     * can read it.
     */
    static final ShortcutInfo DEFAULT_INSTANCE;

    public static ShortcutInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    GesturePoint ids;
    GesturePoint times;
    GestureLibraries<PackageParserCacheHelper> firstItems;
    GestureLibraries<ShortcutServiceInternal> secondItems;

    private ShortcutInfo() {
        ids = emptyLongList();
        times = emptyLongList();
        firstItems = emptyList();
        secondItems = emptyList();
    }

    public final java.util.List<Long> ids() {
        return ids;
    }

    public final int idsSize() {
        return ids.size();
    }

    static void addAllFirstItems(ShortcutInfo instance, Iterable iterable) {
        instance.ensureFirstItems();
        DatabaseObjectNotClosedException.read(iterable, instance.firstItems);
    }

    /**
     * Clearing replaces the list with an empty one instead of changing it in place.
     */
    static void clearTimes(ShortcutInfo instance) {
        instance.times = emptyLongList();
    }

    static void removeFirstItem(ShortcutInfo instance, int index) {
        instance.ensureFirstItems();
        instance.firstItems.remove(index);
    }

    /**
     * The held list is replaced by a copy when write() is false, and the iterable is then passed
     * with the field's new value, so the earlier list object is not handed to read.
     */
    static void addAllIds(ShortcutInfo instance, Iterable iterable) {
        GesturePoint ids = instance.ids;
        if (!ids.write()) {
            instance.ids = DdmHandleExit.copyLongList(ids);
        }
        DatabaseObjectNotClosedException.read(iterable, instance.ids);
    }

    static void clearIds(ShortcutInfo instance) {
        instance.ids = emptyLongList();
    }

    static void removeSecondItem(ShortcutInfo instance, int index) {
        instance.ensureSecondItems();
        instance.secondItems.remove(index);
    }

    static void addAllSecondItems(ShortcutInfo instance, Iterable iterable) {
        instance.ensureSecondItems();
        DatabaseObjectNotClosedException.read(iterable, instance.secondItems);
    }

    static void addAllTimes(ShortcutInfo instance, Iterable iterable) {
        GesturePoint times = instance.times;
        if (!times.write()) {
            instance.times = DdmHandleExit.copyLongList(times);
        }
        DatabaseObjectNotClosedException.read(iterable, instance.times);
    }

    public final java.util.List<ShortcutServiceInternal> secondItemsList() {
        return secondItems;
    }

    public final int secondItemsSize() {
        return secondItems.size();
    }

    public final ShortcutServiceInternal secondItem(int index) {
        return secondItems.get(index);
    }

    public final java.util.List<PackageParserCacheHelper> firstItemsList() {
        return firstItems;
    }

    public final int firstItemsSize() {
        return firstItems.size();
    }

    public final PackageParserCacheHelper firstItem(int index) {
        return firstItems.get(index);
    }

    public static Signature builder() {
        return (Signature) DEFAULT_INSTANCE.createBuilder();
    }

    public final java.util.List<Long> timesList() {
        return times;
    }

    public final int timesSize() {
        return times.size();
    }

    @Override
    protected final java.lang.Object dynamicMethod(int method, java.lang.Object arg1, java.lang.Object arg2) {
        // Requests are numbered from 1. Request 1 returns (byte) 1, while 2 and any unknown number
        // return null. Request 3 passes the default instance and an array holding both element
        // classes to write, 4 and 5 build a new instance and a builder, and 6 returns the default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", "", PackageParserCacheHelper.class, "", ShortcutServiceInternal.class};
                return write(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ShortcutInfo();
            case 4:
                return new Signature(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    /**
     * The field is replaced by DdmHandleExit.copyList of itself when write() reports false, so
     * later changes go to the field's new value.
     */
    final void ensureFirstItems() {
        GestureLibraries<PackageParserCacheHelper> items = this.firstItems;
        if (!items.write()) {
            this.firstItems = DdmHandleExit.copyList(items);
        }
    }

    final void ensureSecondItems() {
        GestureLibraries<ShortcutServiceInternal> items = this.secondItems;
        if (!items.write()) {
            this.secondItems = DdmHandleExit.copyList(items);
        }
    }

    static {
        // Registered with DdmHandleExit under ShortcutInfo.class after the field is set.
        ShortcutInfo instance = new ShortcutInfo();
        DEFAULT_INSTANCE = instance;
        DdmHandleExit.registerDefaultInstance(ShortcutInfo.class, instance);
    }
}
