package app.model;

public class StatusRequest {
}
