/*
 * Message type holding an int, flags, text, a nested InstantAppInfo and a repeated list of
 * ChangedPackages, with presence tracked in bitField0. A shared default instance, registered with
 * DdmHandleExit in the static block, backs newBuilder. dynamicMethod maps an operation number to
 * the byte 1, schema info, a new instance, a builder or that default instance. Static setters
 * change fields directly and copy the list before its first write.
 */
package app.model;

import java.util.List;

public final class ActivityInfo extends DdmHandleExit<ActivityInfo, AndroidTestBaseUpdater> {
    static final ActivityInfo DEFAULT_INSTANCE;
    /**
     * Presence bits: 0x1 is read by hasBit0, 0x2 is set by setText, 0x8 is read by isFlagged and
     * 0x40 by hasBit6.
     */
    int bitField0;
    private int value;
    private boolean flag;
    private InstantAppInfo instantAppInfo;
    private boolean hasDecor;
    private boolean checkable;
    private boolean contentView;
    String text;
    GestureLibraries<ChangedPackages> items;
    
    private ActivityInfo() {
        this.text = "";
        this.items = emptyList();
    }
    
    public static AndroidTestBaseUpdater newBuilder() {
        return (AndroidTestBaseUpdater) ActivityInfo.DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Copy-on-write: if the current list reports it is not writable, a mutable copy replaces it
     * before the element is set.
     */
    static void setItem(final ActivityInfo info, final int index, final ChangedPackages packages) {
        // null check
        packages.getClass();
        GestureLibraries<ChangedPackages> items = info.items;
        if (!items.write()) {
            info.items = DdmHandleExit.mutableCopy(items);
        }
        info.items.set(index, packages);
    }
    
    @Override
    protected final Object dynamicMethod(final int method, final Object first, final Object second) {
        // Operation numbers are shifted down by one. 1 yields the byte 1, 3 schema info, 4 a new
        // instance, 5 a builder and 6 the default instance, while 2 and any other number yield
        // null.
        switch (method - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                return DdmHandleExit.newMessageInfo(ActivityInfo.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", ChangedPackages.class, "", "", "", "", "" });
            }
            case 3: {
                return new ActivityInfo();
            }
            case 4: {
                return new AndroidTestBaseUpdater(null);
            }
            case 5: {
                return ActivityInfo.DEFAULT_INSTANCE;
            }
        }
    }
    
    public final ChangedPackages get(final int n) {
        return this.items.get(n);
    }
    
    public final int size() {
        return this.items.size();
    }
    
    /**
     * When no nested info is set, the shared default InstantAppInfo is returned in its place.
     */
    public final InstantAppInfo getInfo() {
        if (this.instantAppInfo == null) {
            InstantAppInfo instantAppInfo;
            if ((instantAppInfo = InstantAppInfo.getDefaultInstance()) == null) {
                instantAppInfo = this.instantAppInfo;
            }
            return instantAppInfo;
        }
        return this.instantAppInfo;
    }

    static void setText(final ActivityInfo info, final String text) {
        info.bitField0 |= 2;
        info.text = text;
    }
    
    public final int getNumber() {
        return this.value;
    }
    
    public final boolean isFlagged() {
        return (this.bitField0 & 0x8) != 0x0;
    }
    
    public final List<ChangedPackages> getItems() {
        return this.items;
    }
    
    public final String getText() {
        return this.text;
    }
    
    public final boolean hasBit0() {
        return (this.bitField0 & 0x1) != 0x0;
    }
    
    public final boolean hasBit6() {
        return (this.bitField0 & 0x40) != 0x0;
    }
    
    public final boolean isCheckable() {
        return this.checkable;
    }
    
    public final boolean isContentView() {
        return this.contentView;
    }
    
    public final boolean getHasDecor() {
        return this.hasDecor;
    }
    
    static {
        // Creates and registers the shared instance when the class loads. newBuilder and
        // dynamicMethod case 6 rely on it being non-null.
        DdmHandleExit.registerDefaultInstance(ActivityInfo.class, DEFAULT_INSTANCE = new ActivityInfo());
    }
}
