package app.model;

import android.database.Cursor;

public final class CategoryCursorMapper implements GenericCursorAdapter.Activity {
    private android.content.Context context;

    public CategoryCursorMapper(android.content.Context context) {
        this.context = context;
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object obj) {
        return IconCompatParcelizer(obj);
    }

    @Override
    public final GenericCursorAdapter.TaskDescription IconCompatParcelizer(Object obj) {
        Cursor cursor = (Cursor) obj;
        CursorRow row = new CursorRow(cursor);
        // The category column becomes a section title: HEADING gives "Snelkeuze", OTHER gives
        // "Andere landen", and any other value gives null.
        String heading = row.cursor.getString(row.cursor.getColumnIndex("category"))
                .equals(String.valueOf(CountryData.AssistContent.ActionBar.HEADING)) ? "Snelkeuze" : null;
        // This check runs second; when the category is not OTHER, it falls back to the heading
        // result.
        String title = row.cursor.getString(row.cursor.getColumnIndex("category"))
                .equals(String.valueOf(CountryData.AssistContent.ActionBar.OTHER)) ? "Andere landen" : heading;
        return new GenericCursorAdapter.TaskDescription(title);
    }
}
