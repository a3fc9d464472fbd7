package app.model;

/**
 * An action that the queue it belongs to performs later.
 */
abstract class DeferredAction {
    final ActionQueue queue;

    DeferredAction(ActionQueue queue) {
        this.queue = queue;
    }

    public abstract void perform();
}
