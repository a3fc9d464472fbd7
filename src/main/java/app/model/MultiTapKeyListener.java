package app.model;

// The formatter PhoneNumbers starts with: it has nothing to format with.
public final class MultiTapKeyListener implements NumberFormatter {
}
