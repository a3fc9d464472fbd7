package app.model;

// How a MatchRule's text is matched; stored by number, unknown numbers read as UNKNOWN_MATCH_TYPE.
public enum MatchType {
    UNKNOWN_MATCH_TYPE(0),
    REGEXP(1),
    BEGINS_WITH(2),
    ENDS_WITH(3),
    PARTIAL(4),
    EXACT(5),
    IN_LIST(6);

    private static final EnumValueVerifier<MatchType> VERIFIER = new IntentFilterVerifier();

    private final int number;

    MatchType(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return number;
    }

    // Null for a number of no constant.
    public static MatchType forNumber(int number) {
        for (MatchType type : values()) {
            if (type.number == number) {
                return type;
            }
        }
        return null;
    }

    public static EnumValueVerifier<MatchType> verifier() {
        return VERIFIER;
    }
}
