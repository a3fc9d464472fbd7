package app.model;

public class StatusMessage {
}
