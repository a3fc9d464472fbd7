package app.model;

public class ResponseListener {
}
