package app.model;

public class RestoreSessionRequest {
}
