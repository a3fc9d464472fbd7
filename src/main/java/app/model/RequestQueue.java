package app.model;

public class RequestQueue {
}
