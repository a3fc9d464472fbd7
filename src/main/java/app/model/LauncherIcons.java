package app.model;

/**
 * Single callback that receives a LogWriter of any type argument.
 */
public interface LauncherIcons {
    void log(LogWriter<?> logWriter);
}
