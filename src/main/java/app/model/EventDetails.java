package app.model;

// The details that come with an event to an EventCallback.
public class EventDetails {
}
