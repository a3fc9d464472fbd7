package app.model;

import java.util.Comparator;

// Orders int arrays by their first element.
final class RowComparator implements Comparator<int[]> {
    final LayoutChangeDetector spec;

    RowComparator(LayoutChangeDetector spec) {
        this.spec = spec;
    }

    @Override
    public final int compare(int[] obj, int[] obj2) {
        // Both arrays need at least one element. The result is negative when obj sorts first.
        return obj[0] - obj2[0];
    }
}
