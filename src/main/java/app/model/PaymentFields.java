package app.model;

public final class PaymentFields {
    public final String label;
    public final int start;
    public final String value;
    public final int end;

    public PaymentFields(String str, int i, int i2) {
        this(str, i, i2, null);
    }

    /**
     * The first argument becomes value and the fourth becomes label; the three-argument form
     * leaves label null.
     */
    public PaymentFields(String str, int i, int i2, String str2) {
        this.value = str;
        this.start = i;
        this.end = i2;
        this.label = str2;
    }
}
