package app.model;

/** Holds the type of the tasks that hand an event to a listener. */
public final class AppGlobals {

    /** Hands an event to the listener given to accept; dispose runs when no listener is reached. */
    public interface StateListAnimator {
        void accept(Object listener);

        void dispose();
    }
}
