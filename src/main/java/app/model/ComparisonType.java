package app.model;

// How a ComparisonRule compares; stored by number, unknown numbers read as UNKNOWN_COMPARISON_TYPE.
public enum ComparisonType {
    UNKNOWN_COMPARISON_TYPE(0);

    private static final EnumValueVerifier<ComparisonType> VERIFIER = new EnumValueVerifier<ComparisonType>() {
    };

    private final int number;

    ComparisonType(int number) {
        this.number = number;
    }

    // Null for a number of no constant.
    public static ComparisonType forNumber(int number) {
        for (ComparisonType type : values()) {
            if (type.number == number) {
                return type;
            }
        }
        return null;
    }

    public static EnumValueVerifier<ComparisonType> verifier() {
        return VERIFIER;
    }
}
