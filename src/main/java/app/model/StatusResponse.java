package app.model;

public class StatusResponse {
}
