package app.model;

// A value that becomes available later.
public interface MutableChar<T> {
    // Told the provider of the value once it is there.
    interface TaskDescription {
        void write(MutableFloat provider);
    }

    // Calls handler once the value is there.
    void observe(TaskDescription handler);
}
