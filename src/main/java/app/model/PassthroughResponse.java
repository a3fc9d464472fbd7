package app.model;

public class PassthroughResponse {
}
