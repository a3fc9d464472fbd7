package app.model;

// An entry of PhoneNumbers.numbers.
public interface PhoneNumber {
}
