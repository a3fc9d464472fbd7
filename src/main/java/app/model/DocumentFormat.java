package app.model;

/**
 * The kind of a scanned document (none yet, passport, back of an ID card) and the file format a
 * document is kept in (JPEG, PDF); parcelled as its ordinal.
 */
public enum DocumentFormat {
    NONE, PASSPORT, IDCARD_BACK, JPEG, PDF
}
