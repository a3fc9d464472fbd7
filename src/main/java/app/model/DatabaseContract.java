/*
 * Groups the column-name constants by table, so the code reading rows and the stored table share
 * the exact strings.
 */
package app.model;

/**
 * Column names of the stored tables that AccountInfo2 reads back.
 */
public final class DatabaseContract {

    public static final class SafeToSpendAccounts {
        public static final String ID = "COLUMN_ID";
        public static final String NAME = "COLUMN_ALIAS";
        public static final String ACCOUNT_REF = "COLUMN_ACCOUNT_REF";
        public static final String ACTIVE = "COLUMN_IS_ACTIVATED";
        public static final String DATE = "COLUMN_ACTIVATED_ON";
        /**
         * Lowercase, unlike the COLUMN_ names above; only the string value has to match the stored
         * column, not the constant's name.
         */
        public static final String SELECTED = "selected";
        public static final String OWNED = "owned";
        public static final String EXTRA = "extra";
        public static final String FEATURE = "feature";
    }
}
