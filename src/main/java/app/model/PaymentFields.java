package app.model;

public final class PaymentFields {
    public final String tag;
    public final int titleRes;
    public final String tabTag;
    public final int tabId;

    public PaymentFields(String str, int i, int i2) {
        this(str, i, i2, null);
    }

    /**
     * A tab: its tag, the label's string resource, the string naming the page (-1 for none)
     * and an optional tag for the label view; the three-argument form leaves that tag null.
     */
    public PaymentFields(String str, int i, int i2, String str2) {
        this.tabTag = str;
        this.titleRes = i;
        this.tabId = i2;
        this.tag = str2;
    }
}
