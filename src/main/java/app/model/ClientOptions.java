package app.model;

public class ClientOptions {
}
