/*
 * Enumerates four delivery states; ordinal order is the declared order.
 */
package app.model;

public enum DeliveryStatus {
    FORWARDED, RECEIVED, TO_BE_FORWARDED, UNKNOWN
}
