package app.model;

/** Base of the string helpers. */
public class SimpleMonthView {
}
