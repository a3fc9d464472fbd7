package app.model;

public class RequestData {
    public String key;
}
