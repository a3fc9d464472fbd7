package app.model;

import java.util.Comparator;

// Orders int arrays by their first element.
final class RowComparator implements Comparator<int[]> {
    final LayoutChangeDetector spec;

    RowComparator(LayoutChangeDetector spec) {
        this.spec = spec;
    }

    @Override
    public final int compare(int[] left, int[] right) {
        // Both arrays need at least one element. The result is negative when left sorts first.
        return left[0] - right[0];
    }
}
