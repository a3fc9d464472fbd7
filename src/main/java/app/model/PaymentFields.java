package app.model;

public final class PaymentFields {
    public final String tag;
    public final int titleRes;
    public final String tabTag;
    public final int tabId;

    public PaymentFields(String tabTag, int titleRes, int tabId) {
        this(tabTag, titleRes, tabId, null);
    }

    /**
     * A tab: its tag, the label's string resource, the string naming the page (-1 for none)
     * and an optional tag for the label view; the three-argument form leaves that tag null.
     */
    public PaymentFields(String tabTag, int titleRes, int tabId, String tag) {
        this.tabTag = tabTag;
        this.titleRes = titleRes;
        this.tabId = tabId;
        this.tag = tag;
    }
}
