package app.model;

/** A report together with the id of the session it belongs to. */
public abstract class SessionReport {
    public abstract Report report();

    public abstract String sessionId();
}
