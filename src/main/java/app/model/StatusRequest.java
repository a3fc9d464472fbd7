package app.model;

public class StatusRequest {
    public RequestMeta meta;
}
