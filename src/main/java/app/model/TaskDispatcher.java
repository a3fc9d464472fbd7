package app.model;

public abstract class TaskDispatcher {

    /**
     * Static, unguarded slot; it stays null until some code assigns an implementation.
     */
    public static TaskDispatcher instance;

    public abstract void dispatch(DispatchTask task);
}
