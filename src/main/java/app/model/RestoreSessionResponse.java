package app.model;

public class RestoreSessionResponse {
}
