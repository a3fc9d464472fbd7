package app.model;

import android.database.MatrixCursor;

public class RowBuilder extends MatrixCursor {
    public Object[] row;

    public RowBuilder(String[] columnNames, int i) {
        super(columnNames, i);
    }

    /**
     * Stores the enum's ordinal, or null, in row at the column's index. An unknown column is
     * ignored. row must be set before this is called.
     */
    public final void putEnum(String column, Enum<?> value) {
        int columnIndex;
        if (value == null) {
            int columnIndex2 = getColumnIndex(column);
            if (columnIndex2 == -1) {
                return;
            }
            this.row[columnIndex2] = null;
            return;
        }
        Integer valueOf = Integer.valueOf(value.ordinal());
        if ((columnIndex = getColumnIndex(column)) == -1) {
            return;
        }
        this.row[columnIndex] = valueOf;
    }

    /** Stores the value in row at the column's index, an enum as its ordinal. */
    public final void put(String column, Object value) {
        if (value instanceof Enum) {
            putEnum(column, (Enum<?>) value);
            return;
        }
        int columnIndex = getColumnIndex(column);
        if (columnIndex != -1) {
            this.row[columnIndex] = value;
        }
    }
}
