package app.model;

/**
 * Builds a ProtoMessage. The message is changed in place until build hands it out; after that
 * the next change works on a copy. The builders name the message instance, message or
 * RemoteActionCompatParcelizer and the handed-out flag built, isBuilt, dirty, needsCopy or read;
 * build sets them all.
 */
public abstract class MessageBuilder<M extends ProtoMessage<M, ?>, B extends MessageBuilder<M, B>> {
    protected M instance;
    protected M message;
    protected M RemoteActionCompatParcelizer;
    protected boolean built;
    protected boolean isBuilt;
    protected boolean dirty;
    protected boolean needsCopy;
    protected boolean read;

    protected MessageBuilder(M defaultInstance) {
        instance = message = RemoteActionCompatParcelizer = defaultInstance.newMutableInstance();
    }

    protected final void copyInstance() {
        M copy = instance.newMutableInstance();
        copy.mergeFrom(instance);
        instance = message = RemoteActionCompatParcelizer = copy;
    }

    protected final void copyOnWrite() {
        copyInstance();
    }

    protected final void ensureMutable() {
        copyInstance();
    }

    public final M build() {
        built = isBuilt = dirty = needsCopy = read = true;
        return instance;
    }
}
