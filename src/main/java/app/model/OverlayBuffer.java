/*
 * Builds an OverlayMessage. getActivity, getFeature, featureCount and size read straight from the
 * wrapped instance. putActivity and putFeature build the given sub-builder and store the result at
 * an index through OverlayMessage.access$300 and access$400. Both puts return this, so calls can
 * be chained.
 */
package app.model;

public final class OverlayBuffer extends MessageBuilder<OverlayMessage, OverlayBuffer> {
    private OverlayBuffer() {
        super(OverlayMessage.create());
    }

    public final ActivityMessage getActivity(int i) {
        return ((OverlayMessage) this.instance).getActivity(i);
    }

    public final FeatureMessage getFeature(int i) {
        return ((OverlayMessage) this.instance).getFeature(i);
    }

    public final int featureCount() {
        return ((OverlayMessage) this.instance).count();
    }

    public final OverlayBuffer putFeature(int i, FeatureMessageBuilder featureInfo) {
        // A built instance is shared, so copy it before changing it.
        if (this.isBuilt) {
            copyOnWrite();
            // Clearing the flag means that later puts skip the copy until the next build.
            this.isBuilt = false;
        }
        OverlayMessage.access$400((OverlayMessage) this.instance, i, (FeatureMessage) featureInfo.build());
        return this;
    }

    public final int size() {
        return ((OverlayMessage) this.instance).size();
    }

    public final OverlayBuffer putActivity(int i, ActivityMessageBuilder overlayInfo) {
        // A built instance is shared, so copy it before changing it.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        OverlayMessage.access$300((OverlayMessage) this.instance, i, (ActivityMessage) overlayInfo.build());
        return this;
    }

    /**
     * Like the private constructor, this one starts from a fresh OverlayMessage.create(), and the
     * marker argument is not used.
     */
    OverlayBuffer(ConstructorMarker marker) {
        super(OverlayMessage.create());
    }
}
