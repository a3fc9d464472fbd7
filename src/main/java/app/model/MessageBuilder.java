package app.model;

/**
 * Builds a ProtoMessage. The message is changed in place until build hands it out; after that
 * the next change works on a copy. The builders name the message instance or message and the
 * handed-out flag built, isBuilt, dirty or needsCopy; build sets them all.
 */
public abstract class MessageBuilder<M extends ProtoMessage<M, ?>, B extends MessageBuilder<M, B>> {
    protected M instance;
    protected M message;
    protected boolean built;
    protected boolean isBuilt;
    protected boolean dirty;
    protected boolean needsCopy;

    protected MessageBuilder(M defaultInstance) {
        instance = message = defaultInstance.newMutableInstance();
    }

    protected final void copyInstance() {
        M copy = instance.newMutableInstance();
        copy.mergeFrom(instance);
        instance = message = copy;
    }

    protected final void copyOnWrite() {
        copyInstance();
    }

    protected final void ensureMutable() {
        copyInstance();
    }

    public final M build() {
        built = isBuilt = dirty = needsCopy = true;
        return instance;
    }
}
