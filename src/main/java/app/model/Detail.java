package app.model;

/** The detail record a SessionData carries. */
public interface Detail {
}
