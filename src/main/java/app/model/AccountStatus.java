package app.model;

/** Status of a payment request; its ordinal is the "status" column. */
public enum AccountStatus {
    ACTIVE
}
