/*
 * Both constructors start from the shared EntryMessage.INSTANCE; the AccessMarker argument is
 * ignored.
 */
package app;

public final class EntryMessageBuilder extends LiteMessageBuilder<EntryMessage, EntryMessageBuilder> {
    private EntryMessageBuilder() {
        super(EntryMessage.INSTANCE);
    }

    EntryMessageBuilder(AccessMarker params) {
        this();
    }
}
