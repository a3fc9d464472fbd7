package app.model;

// The outcome of one load: its state and how many items it brought.
public final class LoadResult {
    public enum State {
        OK,
        TRANSIENT_ERROR
    }

    private final State state;
    private final int count;

    public LoadResult(State state, int count) {
        this.state = state;
        this.count = count;
    }

    public State getState() {
        return state;
    }

    public int getCount() {
        return count;
    }
}
