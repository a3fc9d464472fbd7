/*
 * Holds one account as public fields with plain getters. Several getters are aliases over one
 * field: getNumber and getKey give accountNumber, getAmount and getCode give balance, and
 * getFeature, getProductGroup and getAccountKind give productGroup. The four list fields start as
 * empty ArrayLists, so their getters return a non-null list unless a field is set to null. The
 * list getters return the stored list itself, so callers that change it change the record.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * One account of the customer as the account list holds it: number, balance, product group and
 * the flags the account screens and payment forms check.
 */
public class ItemRecord2 {
    public int id;
    public String name;
    public String alias;
    public String alternativeName;
    public String accountNumber;
    public String formattedAccountNumber;
    public String displayName;
    public String bic;
    public String currency;
    public String productName;
    public String description;
    /**
     * The amounts are BigDecimal and stay null until set, so callers must check before doing
     * arithmetic.
     */
    public BigDecimal balance;
    public BigDecimal availableBalance;
    public BigDecimal depotValue;
    public BigDecimal creditLimit;
    public AccountFeature productGroup;
    public OwnerRole ownerRole;
    public AccountStatus state;
    /**
     * Boxed, so null is possible and is distinct from 0.
     */
    public Integer subAccount;
    /**
     * The int fields default to 0 when never assigned.
     */
    public int order;
    public int position;
    public int count;
    public int depth;
    public int parentId;
    public int linkedId;
    public boolean active;
    public boolean owner;
    public boolean archived;
    public boolean business;
    public boolean highlighted;
    public boolean internal;
    public boolean joint;
    public boolean selectable;
    public boolean splitEnabled;
    public boolean allowedIdealAccount;
    /**
     * The boxed Boolean flags can be null as well as true or false, so unboxing one directly can
     * throw NullPointerException.
     */
    public Boolean externalPayment;
    public Boolean internalPayment;
    public Boolean isAllowedIdealAccount;
    public Boolean mightHaveDebitCard;
    public Boolean mightHaveSavingsGoals;
    public Boolean psd2Allowed;
    public Boolean withdrawalInterest;
    public SessionData sessionData;
    /**
     * Starts empty rather than null; the same holds for the three lists below.
     */
    public List<AccountRef> accountRefs = new ArrayList<>();
    public List<LinkedAccount> linkedAccounts = new ArrayList<>();
    public List<LinkedItem> linkedItems = new ArrayList<>();
    public List<ScheduleItem> scheduleItems = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getAlternativeName() {
        return alternativeName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /** The account number is also the account's key in the number-to-id maps. */
    public String getNumber() {
        return accountNumber;
    }

    /**
     * Same value as getNumber and getAccountNumber.
     */
    public String getKey() {
        return accountNumber;
    }

    public String getBic() {
        return bic;
    }

    public String getCurrency() {
        return currency;
    }

    public String getProductName() {
        return productName;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    /**
     * Returns the balance field, the same value as getBalance.
     */
    public BigDecimal getAmount() {
        return balance;
    }

    /**
     * Also returns the balance field, like getBalance and getAmount.
     */
    public BigDecimal getCode() {
        return balance;
    }

    public BigDecimal getAvailableBalance() {
        return availableBalance;
    }

    public BigDecimal getDepotValue() {
        return depotValue;
    }

    /**
     * Same field as getProductGroup and getAccountKind.
     */
    public AccountFeature getFeature() {
        return productGroup;
    }

    public AccountFeature getProductGroup() {
        return productGroup;
    }

    public AccountFeature getAccountKind() {
        return productGroup;
    }

    public OwnerRole getOwnerRole() {
        return ownerRole;
    }

    public AccountStatus getState() {
        return state;
    }

    public Integer getSubAccount() {
        return subAccount;
    }

    public int getOrder() {
        return order;
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }

    public int getDepth() {
        return depth;
    }

    public SessionData getSessionData() {
        return sessionData;
    }

    public List<AccountRef> getAccountRefs() {
        // Returns the live list, not a copy.
        return accountRefs;
    }

    public List<LinkedAccount> getLinkedAccounts() {
        return linkedAccounts;
    }

    public List<LinkedItem> getLinkedItems() {
        return linkedItems;
    }

    public List<ScheduleItem> getScheduleItems() {
        return scheduleItems;
    }
}
