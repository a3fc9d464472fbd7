package app.model;

/**
 * One point of the balance chart above the transactions: its place on the x axis, the amount and
 * the date label.
 */
public final class AmountEntry {
    public final int position;
    public final float value;
    public final String label;

    public AmountEntry(int position, float value, String label) {
        this.position = position;
        this.value = value;
        this.label = label;
    }
}
