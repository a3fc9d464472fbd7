package app.model;

/** Creates screens by class name for a screen manager. */
public abstract class ScreenFactory {
    public abstract Screen create(ClassLoader classLoader, String className);
}
