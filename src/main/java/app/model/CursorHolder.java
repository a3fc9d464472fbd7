package app.model;

import android.database.Cursor;

// A cursor with typed reads of the current row by column name. Enums stand in the cursor by their ordinal.
public class CursorHolder {
    public final Cursor cursor;

    public CursorHolder(Cursor cursor) {
        this.cursor = cursor;
    }

    // The enum of the column, or null where the column is missing or null.
    public <E extends Enum<E>> E getEnum(String column, Class<E> type) {
        int index = cursor.getColumnIndex(column);
        return index == -1 || cursor.isNull(index) ? null : type.getEnumConstants()[cursor.getInt(index)];
    }

    public int readInt(String column, int defaultValue) {
        int index = cursor.getColumnIndex(column);
        return index == -1 || cursor.isNull(index) ? defaultValue : cursor.getInt(index);
    }

    // Back before the first row.
    public void rewind() {
        cursor.moveToPosition(-1);
    }
}
