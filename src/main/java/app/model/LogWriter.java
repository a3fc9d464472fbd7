package app.model;

public class LogWriter {
}
