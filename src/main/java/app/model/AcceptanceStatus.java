package app.model;

/**
 * Acceptance state of a request.
 */
public enum AcceptanceStatus {
    ACCEPTED,
    REJECTED,
    UNKNOWN
}
