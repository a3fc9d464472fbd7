/*
 * Copies a zxing BitMatrix into a byte grid and holds the segments, layouts and views built over
 * it. Two comparators order views by the top edge of their bounds and layouts by their left edge.
 */
package app.model;

import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * 由 ActionMenuView 的点阵生成的占用网格, grid[x][y] 为 1 表示该点被占用
 */
public final class Adapter {
    public final byte[][] grid;
    private final int rows, cols;
    /**
     * The constructor never fills this, so it stays null until other code assigns it.
     */
    public ArrayList<ActivityChooserModel>[] segments = null;
    public ArrayList<AbsoluteLayout> layouts = new ArrayList<>();
    public final ArrayList<AdapterView> views = new ArrayList<>();

    public Adapter(BitMatrix view) {
        // rows takes the matrix width and cols its height, so the first index is x and the second
        // y; a matrix 3 wide and 2 high gives grid[3][2].
        rows = view.getWidth();
        cols = view.getHeight();
        grid = new byte[rows][cols];

        for (int col = 0; col < cols; col++) {
            for (int row = 0; row < rows; row++) {
                // BitMatrix.get takes (x, y), and unset bits keep the array's default 0.
                if (view.get(row, col)) {
                    grid[row][col] = 1;
                }
            }
        }
    }

    public static final class TopEdgeComparator implements Comparator<AdapterView> {
        private Adapter adapter;

        public TopEdgeComparator(Adapter splitLocation) {
            this.adapter = splitLocation;
        }
        @Override
        public int compare(AdapterView unit1, AdapterView unit2) {
            // Sorts ascending: a view with top 5 comes before one with top 12, since 5 - 12 is
            // negative.
            return unit1.bounds.top  // 按上边从上到下排序
                    - unit2.bounds.top;
        }
    }

    public static final class LeftEdgeComparator implements Comparator<AbsoluteLayout> {
        private Adapter adapter;

        public LeftEdgeComparator(Adapter splitLocation) {
            this.adapter = splitLocation;
        }
        @Override
        public int compare(AbsoluteLayout layout1, AbsoluteLayout layout2) {
            // 按左边从小到大排序
            return layout1.getBounds().left
                    - layout2.getBounds().left;
        }
    }
}
