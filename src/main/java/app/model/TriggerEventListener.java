package app.model;

/**
 * Default message schema of the protobuf runtime; BiometricAuthenticator prefers the full one when it can be loaded.
 */
class TriggerEventListener {
}
