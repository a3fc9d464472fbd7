/*
 * Builds FeatureInfo messages starting from FeatureInfo.DEFAULT. setLabel calls ensureMutable if
 * dirty is set, clears dirty, sets flag bit 2 and then stores the label.
 */
package app.model;

public final class FeatureGroupInfo extends MessageBuilder<FeatureInfo, FeatureGroupInfo> {
    private FeatureGroupInfo() {
        super(FeatureInfo.DEFAULT);
    }

    public final FeatureGroupInfo setLabel(java.lang.String value) {
        if (dirty) ensureMutable();
        dirty = false;
        instance.flags |= 2;
        instance.label = value;
        return this;
    }

    // Used by FeatureInfo to create builders; the argument is unused
    FeatureGroupInfo(UriMatcher matcher) {
        super(FeatureInfo.DEFAULT);
    }
}
