package app.model;

public class RequestChannel {
}
