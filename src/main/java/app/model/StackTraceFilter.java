package app.model;

/**
 * The result may be the input array or a new one, so callers use the returned value.
 */
public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
