package app.model;

import android.database.Cursor;

public final class ProductTypeCursorMapper implements GenericCursorAdapter.Activity {
    public static final ProductTypeCursorMapper INSTANCE = new ProductTypeCursorMapper();

    private ProductTypeCursorMapper() {
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object obj) {
        return IconCompatParcelizer(obj);
    }

    @Override
    public final GenericCursorAdapter.TaskDescription IconCompatParcelizer(Object obj) {
        // Expects a Cursor on a row that has a productType column; any other object fails the
        // cast.
        Cursor cursor = (Cursor) obj;
        String string = cursor.getString(cursor.getColumnIndex("productType"));
        return new GenericCursorAdapter.TaskDescription(string);
    }
}
