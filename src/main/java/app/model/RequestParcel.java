package app.model;

public class RequestParcel {
}
