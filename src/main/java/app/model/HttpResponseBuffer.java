package app.model;

public class HttpResponseBuffer {
}
