package app.model;

public class LoadSessionRequest {
}
