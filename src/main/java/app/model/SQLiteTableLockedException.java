/*
 * Subclasses reach two MessageBuilder steps through these final names: setContentHeight only calls
 * copyOnWrite, and setForceShowIcon only returns build().
 */
package app.model;

// MessageBuilder under the names its builders call.
public abstract class SQLiteTableLockedException<M extends ProtoMessage<M, ?>, B extends SQLiteTableLockedException<M, B>>
        extends MessageBuilder<M, B> {

    protected SQLiteTableLockedException(M defaultInstance) {
        super(defaultInstance);
    }

    protected final void setContentHeight() {
        copyOnWrite();
    }

    public final M setForceShowIcon() {
        return build();
    }
}
