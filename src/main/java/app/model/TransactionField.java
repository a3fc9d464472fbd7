/*
 * Maps each transaction or device field to the camelCase key string held in its package-visible
 * key field.
 */
package app.model;

public enum TransactionField {
    ACCOUNT_NUMBER("accountNumber"),
    AMOUNT("amount"),
    CREDIT_ACCOUNT_NUMBER("creditAccountNumber"),
    CREDITOR_NAME("creditorName"),
    DEBIT_ACCOUNT_NUMBER("debitAccountNumber"),
    DEVICE_BRAND("deviceBrand"),
    DEVICE_DESCRIPTION("deviceDescription"),
    DEVICE_MODEL("deviceModel"),
    END_DATE("endDate"),
    LEGAL_NAME("legalName"),
    LIMIT_AMOUNT("limitAmount"),
    LIMIT_DATE("limitDate"),
    LIMIT_NAME("limitName"),
    MERCHANT_ACCOUNT_NUMBER("merchantAccountNumber"),
    /**
     * The key here is recurringPaymentPeriod, which differs from the constant name, so keys cannot
     * be derived from names.
     */
    RECURRING_PERIOD("recurringPaymentPeriod"),
    START_DATE("startDate"),
    TRADE_NAME("tradeName"),
    VALUE_DATE("valueDate");
    
    String key;

    private TransactionField(String key) {
        this.key = key;
    }
}
