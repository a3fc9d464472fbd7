/*
 * Abstract base that keeps a StateRegistry.State, set through the constructor or directly through
 * the public field.
 */
package app.model;

public abstract class StateHolder {
    public StateRegistry.State state;

    public StateHolder() {
    }

    public StateHolder(StateRegistry.State state) {
        this.state = state;
    }

    public StateRegistry.State getState() {
        return state;
    }
}
