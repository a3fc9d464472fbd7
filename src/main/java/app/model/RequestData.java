package app.model;

public class RequestData {
}
