/*
 * The marker is ignored; every builder starts from FeatureMessage's default instance.
 */
package app.model;

public final class FeatureMessageBuilder extends MessageBuilder<FeatureMessage, FeatureMessageBuilder> {
    FeatureMessageBuilder(CreationMarker marker) {
        super(FeatureMessage.DEFAULT_INSTANCE);
    }
}
