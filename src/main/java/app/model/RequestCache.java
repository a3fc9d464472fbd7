package app.model;

/**
 * What the tasks last asked the server for: the account and bank of the linked accounts, the
 * account and month range of the spending overview and the selected item. A task asks first
 * whether its request differs from the last one, then records it.
 */
public final class RequestCache {
    private int accountId = -1;
    private int bankId = -1;
    private int id = -1;
    private int type = -1;
    private int selection = -1;
    private int monthOffset = Integer.MIN_VALUE;
    private boolean flag;
    private String selected;
    private String reference;
    private String primary;
    private String secondary;

    /** True once an account has been asked for. */
    public synchronized boolean isConnected() {
        return accountId != -1;
    }

    /** True when the account and bank differ from the last request, so they are to be fetched. */
    public synchronized boolean isLinked(int accountId, int bankId) {
        return this.accountId != accountId || this.bankId != bankId;
    }

    /** True when the month range of the account differs from the last request. */
    public synchronized boolean isAllowed(int accountId, int monthOffset) {
        return this.accountId != accountId || this.monthOffset != monthOffset;
    }

    public synchronized void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public synchronized void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public synchronized void setMonthOffset(int monthOffset) {
        this.monthOffset = monthOffset;
    }

    public synchronized void setId(int id) {
        this.id = id;
    }

    public synchronized void setType(int type) {
        this.type = type;
    }

    public synchronized void setSelection(int selection) {
        this.selection = selection;
    }

    public synchronized void setFlag(boolean flag) {
        this.flag = flag;
    }

    public synchronized void select(String selected) {
        this.selected = selected;
    }

    /** Keeps the reference of the last banner request. */
    public synchronized void save(String reference) {
        this.reference = reference;
    }

    public synchronized void setPrimary(String primary) {
        this.primary = primary;
    }

    public synchronized void setSecondary(String secondary) {
        this.secondary = secondary;
    }
}
