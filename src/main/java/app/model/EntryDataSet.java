package app.model;

import java.util.List;

/**
 * The entries of one chart data set and the label it is shown under.
 */
public abstract class EntryDataSet<T extends ChartEntry> {
    public List<T> entries;
    public String label;

    public EntryDataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
    }
}
