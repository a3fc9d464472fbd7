/*
 * Names the kinds of action the app knows about. fromName turns a name into a constant and maps
 * any name with no matching constant to UNSUPPORTED, so callers get a value instead of an
 * exception.
 */
package app.model;

public enum ActionType {
    LOGIN,
    ACTIVATE_CARD,
    CHANGE_CONTACTLESS_FOR_CARD,
    DISABLE_GEO_BLOCKING_FOR_CARD,
    INCREASE_CARD_LIMIT,
    BLOCK_CARD,
    UNBLOCK_CARD,
    ENABLE_UNAUTHENTICATED_ACCOUNT_INFO,
    SIGN_MOBILE_TOKEN_REGISTRATION,
    SET_USER_LIMIT,
    CREATE_VIRTUAL_CARD,
    DELETE_VIRTUAL_CARD,
    CREATE_ACCOUNT,
    SUBMIT_PAYMENT,
    SUBMIT_MULTIPLE_PAYMENTS,
    SUBMIT_IDEAL_PAYMENT,
    INSERT_RECURRING_PAYMENT,
    UPDATE_RECURRING_PAYMENT,
    DELETE_RECURRING_PAYMENT,
    CANCEL_DOMESTIC_PAYMENT,
    TRANSACTION_REVERSAL,
    UNSUPPORTED;

    /**
     * Matching is exact and case-sensitive. For example, "BLOCK_CARD" gives BLOCK_CARD, but
     * "block_card" gives UNSUPPORTED. A null name is not caught here, because Enum.valueOf throws
     * NullPointerException for it.
     */
    public static ActionType fromName(String name) {
        try {
            return ActionType.valueOf(name);
        } catch (IllegalArgumentException exception) {
            return UNSUPPORTED;
        }
    }
}
