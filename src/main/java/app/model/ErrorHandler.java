package app.model;

/** What an ActivityHost reports its errors to; each host falls back to a shared default. */
public class ErrorHandler {
}
