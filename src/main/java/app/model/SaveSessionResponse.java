package app.model;

public class SaveSessionResponse {
}
