package app.model;

/**
 * A one-constant enum, without Category2's number or parcel support.
 */
public enum CategoryEnum {
    FUTURE_AND_TODAY
}
