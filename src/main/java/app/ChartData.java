/*
 * Holds a chart's series list, which is never null after construction, with index lookup and a
 * total point count.
 */
package app;

import java.util.ArrayList;
import java.util.List;

/** The series a chart draws. */
public class ChartData<T extends ValueDataSet> {
    public List<T> dataSets;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets != null ? dataSets : new ArrayList<T>();
    }

    public T getDataSetByIndex(int index) {
        // A negative or too-large index gives null rather than throwing.
        return dataSets == null || index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    /**
     * Sums getPointCount over every series, so an empty list gives 0.
     */
    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) {
            count += set.getPointCount();
        }
        return count;
    }
}
