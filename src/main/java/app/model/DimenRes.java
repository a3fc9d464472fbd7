/*
 * Abstract contract of three accessors that each concrete subclass must implement.
 */
package app.model;

public abstract class DimenRes {
    public abstract AnimatorInflater read();

    public abstract OperationCanceledException getError();

    public abstract long write();
}
