package app.model;

public class SessionManager {
}
