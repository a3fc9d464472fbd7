package app.model;

/**
 * The type of the payload value that IntentRouter puts in its intents as text; it only reads the
 * value's toString.
 */
final class PayloadValue {
}
