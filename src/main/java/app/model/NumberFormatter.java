package app.model;

// What PhoneNumbers formats with; MultiTapKeyListener until a source gives a real one.
public interface NumberFormatter {
}
