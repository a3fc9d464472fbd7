/*
 * Builder for a LauncherApps held by the base class. Each mutator first copies that instance if it
 * has already been built, then changes it through LauncherApps' static helpers, while the readers
 * delegate to it.
 */
package app.model;

import java.util.Collections;
import java.util.List;

public final class LauncherActivityInfo extends SQLiteTableLockedException<LauncherApps, LauncherActivityInfo> {
    private LauncherActivityInfo() {
        super(LauncherApps.defaultInstance());
    }
    
    /**
     * The argument is ignored.
     */
    LauncherActivityInfo(PackageCleanItem protoBuilder) {
        this();
    }
    
    public final LauncherActivityInfo setOption(int index, InstrumentationInfo labeledIntentBuilder) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // Builds the given builder's message and replaces the option at index.
        LauncherApps.setOption((LauncherApps) this.instance, index, (LabeledIntent) labeledIntentBuilder.build());
        return this;
    }
    
    public final int getOptionsCount() {
        return ((LauncherApps)this.instance).getOptionsCount();
    }
    
    public final LabeledIntent getOption(int index) {
        return ((LauncherApps)this.instance).getOption(index);
    }
    
    public final List<OverlayInfo> getOverlays() {
        // Callers get a read-only view of the overlays.
        return Collections.unmodifiableList(((LauncherApps)this.instance).getOverlays());
    }
    
    public final LauncherActivityInfo resetOverlays() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        LauncherApps.clearOverlays((LauncherApps) this.instance);
        return this;
    }
}
