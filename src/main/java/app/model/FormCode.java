package app.model;

/** The form code of a payment order, kept as the row's formCode. */
public enum FormCode {
}
