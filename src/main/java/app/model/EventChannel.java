package app.model;

public class EventChannel {
}
