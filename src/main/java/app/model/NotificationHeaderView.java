package app.model;

/**
 * Keys of the hints a barcode writer takes.
 */
public enum NotificationHeaderView {
    /** A TextInfo, the error correction level of a QR code. */
    ERROR_CORRECTION
}
