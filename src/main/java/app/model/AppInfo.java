/*
 * Holds one app's record of named string, long, boolean, Boolean and list values, keyed by an app
 * id fixed at construction. Each accessor, and the constructor, first calls the scheduler's
 * worker-thread check. Setters compare the new value with the stored one and OR the result into a
 * shared dirty flag. Callers read isDirty to learn whether anything changed since the last
 * clearDirty. Four string setters store empty input as null, setItems keeps its own copy of the
 * list, and the bundle index can be advanced with a wrap back to zero.
 */
package app.model;

final class AppInfo {
    
    /**
     * Source of the scheduler used for the thread checks and of the logger used by
     * advanceBundleIndex; checked non-null in the constructor.
     */
    private final RequestQueue.Service clock;
    /**
     * Fixed for the life of the object, checked non-empty at construction, and included in the
     * bundle index overflow warning.
     */
    private final String appId;
    /**
     * Holds a copy made by setItems, not the caller's list; null when unset.
     */
    private java.util.List<String> items;
    private String shortcutName;
    
    private long secondaryId;
    
    private long popupCallback;
    
    private long checkedId;
    
    private long contentHeight;
    
    private long bundleIndex;
    
    private long written;
    
    private String backgroundResource;
    
    private String itemInvoker;
    
    private long remoteId;
    
    private java.lang.Boolean groupDividerEnabled;
    
    private String stackedBackground;
    
    private long tabContainer;
    
    private long expandedFormat;
    
    private long customView;
    
    private long actionBarHideOffset;
    
    private long checkedValue;
    
    private String forceShowIcon;
    
    private long splitBackground;
    
    private String hasDecor;
    
    private String name;
    
    private String icon;
    
    private boolean titleVisible;
    
    private long primaryBackground;
    
    private long padding;
    
    private long contentView;
    
    private boolean shortcut;
    
    private String checkableText;
    
    /**
     * Sticky change flag: setters only OR a change into it, advanceBundleIndex sets it outright,
     * and clearDirty is the only method that sets it back to false.
     */
    private boolean dirty;
    
    /**
     * Both preconditions run before any field is assigned, so a null services or empty id fails
     * without building an object. The thread check comes last because it reads this.clock, which
     * must already be assigned.
     */
    AppInfo(final RequestQueue.Service services, final String str) {
        super();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(services);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(str);
        this.clock = services;
        this.appId = str;
        this.clock.getScheduler().checkOnWorkerThread();
    }

    public final long getWritten() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.written;
    }

    public final void setContentHeight(final long contentHeight) {
        this.clock.getScheduler().checkOnWorkerThread();
        // The |= keeps an earlier change marked: setting 5 over 3 sets dirty, and setting 5 again
        // afterwards leaves it true rather than clearing it.
        this.dirty |= this.contentHeight != contentHeight;
        this.contentHeight = contentHeight;
    }

    public final long getPopupCallback() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.popupCallback;
    }

    public final void setPopupCallback(final long popupCallback) {
        this.clock.getScheduler().checkOnWorkerThread();
        this.dirty |= this.popupCallback != popupCallback;
        this.popupCallback = popupCallback;
    }

    public final void setName(final String name) {
        this.clock.getScheduler().checkOnWorkerThread();
        // A change is judged by Equality.equal on the old and new values, so a repeat of the same
        // name does not set dirty.
        this.dirty |= !Equality.equal(this.name, name);
        this.name = name;
    }

    public final void setTitleVisible(final boolean b) {
        this.clock.getScheduler().checkOnWorkerThread();
        this.dirty |= this.titleVisible != b;
        this.titleVisible = b;
    }

    public final long getSplitBackground() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.splitBackground;
    }

    public final void setActionBarHideOffset(final long actionBarHideOffset) {
        this.clock.getScheduler().checkOnWorkerThread();
        this.dirty |= this.actionBarHideOffset != actionBarHideOffset;
        this.actionBarHideOffset = actionBarHideOffset;
    }

    public final void setCheckableText(final String checkableText) {
        this.clock.getScheduler().checkOnWorkerThread();
        this.dirty |= !Equality.equal(this.checkableText, checkableText);
        this.checkableText = checkableText;
    }

    public final long getBundleIndex() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.bundleIndex;
    }

    public final void setPadding(final long padding) {
        this.clock.getScheduler().checkOnWorkerThread();
        this.dirty |= this.padding != padding;
        this.padding = padding;
    }

    /**
     * Normalizing before the comparison means that, with null stored, passing "" counts as no
     * change and leaves dirty as it was.
     */
    public final void setStackedBackground(String s) {
        this.clock.getScheduler().checkOnWorkerThread();
        // empty values are stored as null
        if (android.text.TextUtils.isEmpty(s)) {
            s = null;
        }
        this.dirty |= !Equality.equal(this.stackedBackground, s);
        this.stackedBackground = s;
    }

    public final long getPrimaryBackground() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.primaryBackground;
    }

    public final void setCustomView(final long customView) {
        this.clock.getScheduler().checkOnWorkerThread();
        this.dirty |= this.customView != customView;
        this.customView = customView;
    }

    public final void setIcon(final String icon) {
        this.clock.getScheduler().checkOnWorkerThread();
        this.dirty |= !Equality.equal(this.icon, icon);
        this.icon = icon;
    }

    /**
     * Adds one to the stored index, with no comparison before it. Starting from 2147483647, n
     * becomes 2147483648, which exceeds the int maximum, so a warning is logged and the index
     * restarts at 0.
     */
    public final void advanceBundleIndex() {
        this.clock.getScheduler().checkOnWorkerThread();
        long n = this.bundleIndex + 1L;
        // wrap around once the index no longer fits in an int
        if (n > 2147483647L) {
            // The app id goes through LogFormat.wrap before it reaches the log call.
            this.clock.getLogger().warn().log("Bundle index overflow. appId", LogFormat.wrap(this.appId));
            n = 0L;
        }
        // Set outright rather than compared, because the new index is either one higher or the
        // reset value.
        this.dirty = true;
        this.bundleIndex = n;
    }

    public final void setSplitBackground(final long n) {
        this.clock.getScheduler().checkOnWorkerThread();
        this.dirty |= this.splitBackground != n;
        this.splitBackground = n;
    }

    public final long getActionBarHideOffset() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.actionBarHideOffset;
    }

    public final void setSecondaryId(final long secondaryId) {
        this.clock.getScheduler().checkOnWorkerThread();
        this.dirty |= this.secondaryId != secondaryId;
        this.secondaryId = secondaryId;
    }

    public final void setBackgroundResource(final String s) {
        this.clock.getScheduler().checkOnWorkerThread();
        this.dirty |= !Equality.equal(this.backgroundResource, s);
        this.backgroundResource = s;
    }

    public final long getTabContainer() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.tabContainer;
    }

    /**
     * Rejects negative input before the thread check, so setBundleIndex(-1) fails in
     * checkArgument. No upper bound is applied here; a value above the int maximum is reset to 0
     * on the next advanceBundleIndex.
     */
    public final void setBundleIndex(final long n) {
        com.google.android.gms.common.internal.Preconditions.checkArgument(n >= 0L);
        this.clock.getScheduler().checkOnWorkerThread();
        final boolean dirty = this.dirty;
        // The non-short-circuit | gives the same result as the |= used by the other setters: the
        // flag is set on a change and never cleared.
        this.dirty = this.bundleIndex != n | dirty;
        this.bundleIndex = n;
    }

    /**
     * As with the other normalizing setters, getForceShowIcon returns null, never "", after an
     * empty value is set.
     */
    public final void setForceShowIcon(String s) {
        this.clock.getScheduler().checkOnWorkerThread();
        // empty values are stored as null
        if (android.text.TextUtils.isEmpty(s)) {
            s = null;
        }
        this.dirty |= !Equality.equal(this.forceShowIcon, s);
        this.forceShowIcon = s;
    }

    /**
     * Nothing changes when both lists are null or when the stored list equals the new one. If the
     * stored list is null and the new one is not, or the new one is null, dirty is set. For
     * example, storing [a] and then passing null marks dirty and stores null.
     */
    public final void setItems(final java.util.List<String> items) {
        this.clock.getScheduler().checkOnWorkerThread();
        final java.util.List<String> items2 = this.items;
        final int state = Equality.state;
        if (items2 == null && items == null) {
            return;
        }
        if (items2 != null && items2.equals(items)) {
            return;
        }
        this.dirty = true;
        java.util.ArrayList<String> items3;
        // A non-null input is copied into a new ArrayList, so later edits to the caller's list
        // neither change the stored one nor set dirty.
        if (items != null) {
            items3 = new java.util.ArrayList<>(items);
        }
        else {
            items3 = null;
        }
        this.items = items3;
    }

    public final void setTabContainer(final long tabContainer) {
        this.clock.getScheduler().checkOnWorkerThread();
        this.dirty |= this.tabContainer != tabContainer;
        this.tabContainer = tabContainer;
    }

    /**
     * Treats the Boolean as three states. null to null is no change, null to a value is a change,
     * and otherwise equals decides. For example, TRUE stored and null passed gives
     * TRUE.equals(null) == false, so dirty is set.
     */
    public final void setGroupDividerEnabled(final java.lang.Boolean b) {
        this.clock.getScheduler().checkOnWorkerThread();
        final boolean dirty = this.dirty;
        final java.lang.Boolean groupDividerEnabled = this.groupDividerEnabled;
        final int state = Equality.state;
        boolean b2;
        if (groupDividerEnabled == null && b == null) {
            b2 = true;
        }
        else if (groupDividerEnabled == null) {
            b2 = false;
        }
        else {
            b2 = groupDividerEnabled.equals(b);
        }
        // b2 means the old and new values match; its negation is ORed in, so a match leaves the
        // existing flag untouched.
        this.dirty = dirty | !b2;
        this.groupDividerEnabled = b;
    }

    public final void setShortcutName(final String s) {
        this.clock.getScheduler().checkOnWorkerThread();
        this.dirty |= !Equality.equal(this.shortcutName, s);
        this.shortcutName = s;
    }

    public final void setShortcut(final boolean b) {
        this.clock.getScheduler().checkOnWorkerThread();
        this.dirty |= this.shortcut != b;
        this.shortcut = b;
    }

    public final boolean isShortcut() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.shortcut;
    }

    public final String getIcon() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.icon;
    }

    public final String getName() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.name;
    }

    public final void setContentView(final long contentView) {
        this.clock.getScheduler().checkOnWorkerThread();
        this.dirty |= this.contentView != contentView;
        this.contentView = contentView;
    }

    public final long getCustomView() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.customView;
    }

    public final void setCheckedValue(final long n) {
        this.clock.getScheduler().checkOnWorkerThread();
        this.dirty |= this.checkedValue != n;
        this.checkedValue = n;
    }

    public final long getCheckedId() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.checkedId;
    }

    public final void setCheckedId(final long n) {
        this.clock.getScheduler().checkOnWorkerThread();
        this.dirty |= this.checkedId != n;
        this.checkedId = n;
    }

    public final String getForceShowIcon() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.forceShowIcon;
    }

    public final void setWritten(final long written) {
        this.clock.getScheduler().checkOnWorkerThread();
        this.dirty |= this.written != written;
        this.written = written;
    }

    public final boolean isDirty() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.dirty;
    }

    public final long getContentHeight() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.contentHeight;
    }

    public final void setExpandedFormat(final long expandedFormat) {
        this.clock.getScheduler().checkOnWorkerThread();
        this.dirty |= this.expandedFormat != expandedFormat;
        this.expandedFormat = expandedFormat;
    }

    public final String getHasDecor() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.hasDecor;
    }

    public final String getAppId() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.appId;
    }

    public final long getSecondaryId() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.secondaryId;
    }

    public final void setPrimaryBackground(final long primaryBackground) {
        this.clock.getScheduler().checkOnWorkerThread();
        this.dirty |= this.primaryBackground != primaryBackground;
        this.primaryBackground = primaryBackground;
    }

    public final void setItemInvoker(final String s) {
        this.clock.getScheduler().checkOnWorkerThread();
        this.dirty |= !Equality.equal(this.itemInvoker, s);
        this.itemInvoker = s;
    }

    public final java.lang.Boolean getGroupDividerEnabled() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.groupDividerEnabled;
    }

    /**
     * Reads the name, then clears it through setName(null) rather than the field directly. Taking
     * a non-null name therefore sets dirty, while taking a null name leaves dirty as it was.
     */
    public final String takeName() {
        this.clock.getScheduler().checkOnWorkerThread();
        final String name = this.name;
        this.setName(null);
        return name;
    }

    /**
     * Returns the stored copy itself, so edits made through it are not seen by the dirty check.
     */
    public final java.util.List<String> getItems() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.items;
    }

    public final boolean getTitleVisible() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.titleVisible;
    }

    public final long getCheckedValue() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.checkedValue;
    }

    public final String getShortcutName() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.shortcutName;
    }

    public final String getBackgroundResource() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.backgroundResource;
    }

    public final long getContentView() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.contentView;
    }

    public final long getPadding() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.padding;
    }

    public final String getCheckableText() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.checkableText;
    }

    public final String getStackedBackground() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.stackedBackground;
    }

    /**
     * After this, only a later setter that detects a change, or advanceBundleIndex, sets the flag
     * again.
     */
    public final void clearDirty() {
        this.clock.getScheduler().checkOnWorkerThread();
        this.dirty = false;
    }

    public final long getExpandedFormat() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.expandedFormat;
    }

    public final String getItemInvoker() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.itemInvoker;
    }

    public final long getRemoteId() {
        this.clock.getScheduler().checkOnWorkerThread();
        return this.remoteId;
    }

    public final void setRemoteId(final long remoteId) {
        this.clock.getScheduler().checkOnWorkerThread();
        this.dirty |= this.remoteId != remoteId;
        this.remoteId = remoteId;
    }

    /**
     * An empty hasDecor becomes null before the comparison, so getHasDecor returns null after this
     * call and switching between "" and null does not set dirty.
     */
    public final void setHasDecor(String s) {
        this.clock.getScheduler().checkOnWorkerThread();
        // empty values are stored as null
        if (android.text.TextUtils.isEmpty(s)) {
            s = null;
        }
        this.dirty |= !Equality.equal(this.hasDecor, s);
        this.hasDecor = s;
    }
}
