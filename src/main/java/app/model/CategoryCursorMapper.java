/*
 * Gives each country row a section title from its category column: the HEADING category gets
 * "Snelkeuze", the OTHER category gets "Andere landen", and any other category gets a null title.
 */
package app.model;

import android.database.Cursor;

public final class CategoryCursorMapper implements HeaderFooterAdapter.TaskMapper<Cursor> {
    private android.content.Context context;

    public CategoryCursorMapper(android.content.Context context) {
        this.context = context;
    }

    @Override
    public final HeaderFooterAdapter.HeaderFooterText getSection(Cursor cursor) {
        CursorRow row = new CursorRow(cursor);
        String heading = row.cursor.getString(row.cursor.getColumnIndex("category"))
                .equals(String.valueOf(UriFactory.Countries.Kind.HEADING)) ? "Snelkeuze" : null;
        // The OTHER check comes last and otherwise falls back to the heading result, so a category
        // that is neither one yields null.
        String title = row.cursor.getString(row.cursor.getColumnIndex("category"))
                .equals(String.valueOf(UriFactory.Countries.Kind.OTHER)) ? "Andere landen" : heading;
        return new HeaderFooterAdapter.HeaderFooterText(title);
    }
}
