package app.model;

public class RestoreRequest {
}
