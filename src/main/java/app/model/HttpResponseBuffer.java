package app.model;

public class HttpResponseBuffer {
    public boolean output;
}
