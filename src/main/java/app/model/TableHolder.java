package app.model;

import android.database.CursorWindow;
import android.os.Bundle;

/** Rows of a table held in cursor windows, as a parcel carries them. */
final class TableHolder {
    final int versionCode;
    final String[] columns;
    final CursorWindow[] windows;
    final int statusCode;
    final Bundle metadata;
    Bundle columnIndices;
    int[] windowOffsets;
    int rowCount;

    TableHolder(int versionCode, String[] columns, CursorWindow[] windows, int statusCode, Bundle metadata) {
        this.versionCode = versionCode;
        this.columns = columns;
        this.windows = windows;
        this.statusCode = statusCode;
        this.metadata = metadata;
    }

    /** Indexes the columns by name and counts the rows, noting where each window starts. */
    final void validate() {
        columnIndices = new Bundle();
        for (int i = 0; i < columns.length; i++) {
            columnIndices.putInt(columns[i], i);
        }
        windowOffsets = new int[windows.length];
        rowCount = 0;
        for (int i = 0; i < windows.length; i++) {
            windowOffsets[i] = rowCount;
            rowCount += windows[i].getNumRows() - (rowCount - windows[i].getStartPosition());
        }
    }

    /** The int in the named column of the given row. */
    final int getInt(String column, int row) {
        return getInt(column, row, getOffset(row));
    }

    /** Releases the cursor windows. */
    final void close() {
        for (CursorWindow window : windows) {
            window.close();
        }
    }

    final int getCount() {
        return rowCount;
    }

    /** The index of the window that holds the given row. */
    final int getOffset(int row) {
        int window = windows.length - 1;
        while (window > 0 && windowOffsets[window] > row) {
            window--;
        }
        return window;
    }

    final int getInt(String column, int row, int window) {
        return windows[window].getInt(row, columnIndices.getInt(column));
    }

    final String getString(String column, int row, int window) {
        return windows[window].getString(row, columnIndices.getInt(column));
    }

    final byte[] getBytes(String column, int row, int window) {
        return windows[window].getBlob(row, columnIndices.getInt(column));
    }
}
