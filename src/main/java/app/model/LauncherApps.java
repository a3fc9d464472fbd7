/*
 * Message with scalar fields and four lists, built through LauncherActivityInfo and backed by one
 * default instance that is registered when the class loads. Lists start as the list from
 * emptyProtobufList, and setOption swaps in a writable copy before its first change. The builder
 * reaches the fields only through the static setOption and clearOverlays. dynamicMethod answers
 * the base class's numbered requests in the same way as LabeledIntent.
 */
package app.model;

import java.util.List;

public final class LauncherApps extends DdmHandleExit<LauncherApps, LauncherActivityInfo> {
    private static final LauncherApps DEFAULT_INSTANCE;
    private boolean active;
    private GestureLibraries<ArtManagerInternal> artManagers;
    /**
     * Presence bits: value 1 marks lastUpdate and value 2 marks name.
     */
    private int flags;
    private long lastUpdate;
    private int version;
    private java.lang.String name;
    GestureLibraries<LabeledIntent> options;
    GestureLibraries<OverlayInfo> overlays;
    private GestureLibraries<PackageInfo> packages;
    private java.lang.String tag;

    private LauncherApps() {
        this.name = "";
        this.packages = emptyProtobufList();
        this.options = emptyProtobufList();
        this.overlays = emptyProtobufList();
        this.tag = "";
        this.artManagers = emptyProtobufList();
    }

    static void setOption(LauncherApps launcherApps, int index, LabeledIntent labeledIntent) {
        // Throws NullPointerException on a null option before the list is touched.
        labeledIntent.getClass();
        GestureLibraries<LabeledIntent> options = launcherApps.options;
        // the list is copied before the first change
        if (!options.write()) {
            launcherApps.options = DdmHandleExit.mutableCopy(options);
        }
        // Replaces the element at index rather than inserting, so the option count is unchanged.
        launcherApps.options.set(index, labeledIntent);
    }
    
    public static LauncherActivityInfo newBuilder() {
        return (LauncherActivityInfo)DEFAULT_INSTANCE.createBuilder();
    }

    static void clearOverlays(LauncherApps launcherApps) {
        // Assigns a new empty list instead of clearing in place, so this call leaves unchanged any
        // list object that getOverlays returned earlier.
        launcherApps.overlays = emptyProtobufList();
    }
    
    public final long getLastUpdate() {
        return this.lastUpdate;
    }
    
    public final boolean hasLastUpdate() {
        boolean result = true;
        if ((this.flags & 1) == 0) {
            result = false;
        }
        return result;
    }
    
    public final java.lang.String getName() {
        return this.name;
    }
    
    public final boolean hasName() {
        return (this.flags & 2) != 0;
    }
    
    public final List<PackageInfo> getPackages() {
        // Returns the list itself, not a read-only wrapper.
        return this.packages;
    }
    
    public final int getOptionsCount() {
        return this.options.size();
    }
    
    public final LabeledIntent getOption(int index) {
        return this.options.get(index);
    }
    
    public final List<OverlayInfo> getOverlays() {
        return this.overlays;
    }
    
    public final boolean isActive() {
        return this.active;
    }
    
    public final List<ArtManagerInternal> getArtManagers() {
        return this.artManagers;
    }
    
    public final int getArtManagersCount() {
        return this.artManagers.size();
    }
    
    @Override
    protected final java.lang.Object dynamicMethod(int method, java.lang.Object first, java.lang.Object second) {
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            // The classes in the layout array are the element types of the packages, options,
            // overlays and artManagers lists, in that order.
            return newMessageInfo(DEFAULT_INSTANCE, "", new java.lang.Object[]{"", "", "", "", "", PackageInfo.class, "", LabeledIntent.class, "", OverlayInfo.class, "", "", "", ArtManagerInternal.class});
        }
        if (index == 3) {
            return new LauncherApps();
        }
        if (index == 4) {
            return new LauncherActivityInfo(null);
        }
        if (index != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
    
    static {
        // defaultInstance and getDefaultInstance both return this object.
        DdmHandleExit.registerDefaultInstance(LauncherApps.class, DEFAULT_INSTANCE = new LauncherApps());
    }
    
    static LauncherApps defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LauncherApps getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
