package app.model;

/** A crash report as the session files hold it. */
public abstract class Report {
}
