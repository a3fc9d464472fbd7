package app.model;

public class StatusMessage {
    public String statusCode;
    public String statusText;
    public String payload;
}
