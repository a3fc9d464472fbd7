package app.model;

// Takes an event for later delivery to target.
interface Subscriber {
    void onEvent(EventTarget target, Object value);
}
