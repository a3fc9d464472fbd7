package app.model;

public class TokenHolder {
}
