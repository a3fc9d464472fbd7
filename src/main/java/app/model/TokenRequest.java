package app.model;

public class TokenRequest {
}
