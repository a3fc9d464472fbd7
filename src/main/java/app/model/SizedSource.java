/*
 * ItemSource of chart entries that can also report how many items it holds.
 */
package app.model;

public interface SizedSource<T extends ChartEntry> extends ItemSource<T> {
    int size();
}
