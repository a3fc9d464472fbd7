package app.model;

/**
 * A grid of set (dark) and unset bits: a black-and-white image, or the modules sampled from a code.
 */
public final class BitGrid {
    // rows[y][x]
    final boolean[][] rows;

    public BitGrid(int width, int height) {
        rows = new boolean[height][width];
    }

    public boolean get(int x, int y) {
        return rows[y][x];
    }

    public void set(int x, int y) {
        rows[y][x] = true;
    }

    public int getWidth() {
        return rows[0].length;
    }

    public int getHeight() {
        return rows.length;
    }
}
