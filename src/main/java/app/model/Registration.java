package app.model;

/** A target and the callback registered for it; FormatUtils.clear drops both. */
final class Registration<T> {
    T target;
    Object callback;
}
