package app;

import java.util.HashMap;
import java.util.Map;

import app.model.AccountType;

/**
 * The registration state of the user's accounts that the app-transfer screens follow: whether
 * this device is registered, and the Digicode and debit card still to be confirmed.
 */
public final class StateEngine {

    public AccountRepository accountRepository;
    public boolean registered;
    public String digicode;
    public String debitCard;
    public final Map<String, AccountType> accountTypes = new HashMap<>();
    public String primaryAccountId;
    public final app.model.AppTransferRequest appTransferRequest = new app.model.AppTransferRequest();

    public AccountType getAccountType(String accountId) {
        return accountTypes.get(accountId);
    }

    /**
     * @param required when set, a missing primary account is an error.
     */
    public String getPrimaryAccountId(boolean required) {
        if (required && primaryAccountId == null) {
            throw new IllegalStateException("No primary account");
        }
        return primaryAccountId;
    }
}
