package app.model;

/**
 * The kind of a usage event, kept in parcels by its value.
 */
public enum UsageEventType {
    UNKNOWN(0);

    public final int value;

    UsageEventType(int value) {
        this.value = value;
    }

    /** An unknown value gives UNKNOWN. */
    public static UsageEventType fromValue(int value) {
        for (UsageEventType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
