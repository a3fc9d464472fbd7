package app.model;

// A cell of the pixel grid: its row and column.
public final class GridPoint {
    public int row;
    public int column;

    public GridPoint(int row, int column) {
        this.row = row;
        this.column = column;
    }
}
