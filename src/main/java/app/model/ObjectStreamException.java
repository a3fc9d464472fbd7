package app.model;

public final class ObjectStreamException {

    /**
     * A provider of one value: get() hands it out.
     */
    public interface TaskDescription<T> {
        Object get();
    }
}
