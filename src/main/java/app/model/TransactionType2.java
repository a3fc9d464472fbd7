package app.model;

// The kind of a forecast transaction; the cursor keeps it by ordinal.
public enum TransactionType2 {
    MAIN_INCOME
}
