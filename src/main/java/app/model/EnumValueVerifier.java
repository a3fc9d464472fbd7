package app.model;

// Handed to a generated message's info (MatchRule) for an enum field of type T.
interface EnumValueVerifier<T> {
}
