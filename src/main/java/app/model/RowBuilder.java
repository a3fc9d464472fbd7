package app.model;

import android.database.MatrixCursor;

public class RowBuilder extends MatrixCursor {
    Object[] rowValues;

    public RowBuilder(String[] columnNames, int i) {
        super(columnNames, i);
    }

    /**
     * Stores the enum's ordinal, or null, in rowValues at the column's index. An unknown column is
     * ignored. rowValues must be set before this is called.
     */
    public final void putEnum(String column, Enum<?> value) {
        int columnIndex;
        if (value == null) {
            int columnIndex2 = getColumnIndex(column);
            if (columnIndex2 == -1) {
                return;
            }
            this.rowValues[columnIndex2] = null;
            return;
        }
        Integer valueOf = Integer.valueOf(value.ordinal());
        if ((columnIndex = getColumnIndex(column)) == -1) {
            return;
        }
        this.rowValues[columnIndex] = valueOf;
    }
}
