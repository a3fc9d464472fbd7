/*
 * An abstract outcome that reports one of three states, OK, transient error or fatal error, plus a
 * duration.
 */
package app.model;

public abstract class KeyframeSet {

    public enum StateListAnimator {
        OK,
        TRANSIENT_ERROR,
        FATAL_ERROR
    }

    public abstract StateListAnimator getState();

    public abstract long getDuration();
}
