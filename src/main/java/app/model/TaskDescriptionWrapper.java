/*
 * Each of the four calls converts its description with AlarmClock.toCallLog and forwards it to the
 * delegate with i and j unchanged. read goes to readRange and the three-argument write goes to
 * writeRange. Two wrappers are equal when their delegates are equal, and hashCode returns the
 * delegate's hash, so equals and hashCode agree.
 */
package app.model;

/**
 * Adapts a PrinterId.TaskDescription to PrinterInfo.TaskDescription, converting each description
 * with AlarmClock.toCallLog before delegating.
 */
public final class TaskDescriptionWrapper implements PrinterInfo.TaskDescription {
    private final PrinterId.TaskDescription delegate;

    @Override
    public final void update(ObjectStreamException.TaskDescription description, int i, int j) {
        delegate.update(AlarmClock.toCallLog(description), i, j);
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (getClass() != other.getClass()) return false;
        TaskDescriptionWrapper wrapper = (TaskDescriptionWrapper) other;
        // Equality rests entirely on delegate.equals.
        return delegate.equals(wrapper.delegate);
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public final void read(ObjectStreamException.TaskDescription description, int i, int j) {
        delegate.readRange(AlarmClock.toCallLog(description), i, j);
    }

    @Override
    public final void write(ObjectStreamException.TaskDescription description) {
        delegate.write(AlarmClock.toCallLog(description));
    }

    @Override
    public final void write(ObjectStreamException.TaskDescription description, int i, int j) {
        delegate.writeRange(AlarmClock.toCallLog(description), i, j);
    }

    /**
     * The delegate is stored as given; with a null delegate, every method here throws
     * NullPointerException.
     */
    public TaskDescriptionWrapper(final PrinterId.TaskDescription delegate) {
        this.delegate = delegate;
    }
}
