package app.model;

import android.database.Cursor;

public final class ProductTypeCursorMapper implements HeaderFooterAdapter.TaskMapper<Cursor> {
    public static final ProductTypeCursorMapper INSTANCE = new ProductTypeCursorMapper();

    private ProductTypeCursorMapper() {
    }

    @Override
    public final HeaderFooterAdapter.HeaderFooterText getSection(Cursor cursor) {
        // Expects a Cursor on a row that has a productType column.
        String string = cursor.getString(cursor.getColumnIndex("productType"));
        return new HeaderFooterAdapter.HeaderFooterText(string);
    }
}
