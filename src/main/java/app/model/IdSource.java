package app.model;

/**
 * Gives the bytes that the last part of a UniqueId is made of.
 */
interface IdSource {
    byte[] getSeed();
}
