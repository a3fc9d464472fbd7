package app.model;

/**
 * The kinds of token that an InputEventSender reads.
 */
public enum InputEventConsistencyVerifier {
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT
}
