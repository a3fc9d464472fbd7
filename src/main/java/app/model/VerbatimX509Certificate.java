package app.model;

/**
 * How the JSON binder writes long values: by default as numbers.
 */
public enum VerbatimX509Certificate {
    DEFAULT
}
