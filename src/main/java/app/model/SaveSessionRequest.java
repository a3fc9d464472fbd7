package app.model;

public class SaveSessionRequest {
}
