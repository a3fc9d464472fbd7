package app.model;

/**
 * Parameters that a key derivation produces and a cipher or MAC is initialised with: keys, and
 * keys with an IV.
 */
public interface DerivationParameters {
}
