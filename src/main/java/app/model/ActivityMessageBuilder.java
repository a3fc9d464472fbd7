/*
 * Builder for ActivityMessage, seeded with its default instance; the marker argument is ignored.
 */
package app.model;

public final class ActivityMessageBuilder extends MessageBuilder<ActivityMessage, ActivityMessageBuilder> {
    ActivityMessageBuilder(CreationMarker marker) {
        super(ActivityMessage.DEFAULT_INSTANCE);
    }
}
