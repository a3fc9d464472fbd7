package app.model;

/**
 * The builder starts from the shared default message, and the marker is ignored.
 */
public final class EntryMessageBuilder extends MessageBuilder<EntryMessage, EntryMessageBuilder> {
    EntryMessageBuilder(CreationMarker marker) {
        super(EntryMessage.INSTANCE);
    }
}
