package app.model;

/**
 * Registry of the fingerprint keys; its checks are called by name through the hidden class lookup (ClassLookup).
 */
public interface KeyRegistry {
}
