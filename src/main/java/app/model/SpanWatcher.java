package app.model;

final class SpanWatcher {
    /**
     * Stores the provider straight into the formatter's field, replacing any earlier one.
     */
    static void read(Formatter formatter, MutableFloat provider) {
        formatter.provider = provider;
    }
}
