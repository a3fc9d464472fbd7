package app.model;

public class RequestMeta {
}
