/*
 * Maps the documentType column of the cursor's current row to a Dutch section heading for
 * HeaderFooterAdapter.
 */
package app.model;

public final class DocumentTypeConverter implements HeaderFooterAdapter.TaskMapper<android.database.Cursor> {
    private android.content.Context context;

    public DocumentTypeConverter(android.content.Context context2) {
        this.context = context2;
    }

    @Override
    public final HeaderFooterAdapter.HeaderFooterText getSection(android.database.Cursor cursor) {
        // A type matching none of the three values leaves the label null, and that null goes into
        // the HeaderFooterText.
        String label = null;
        CursorHolder cursorHolder = new CursorHolder(cursor);
        // The three checks are independent, and each reads the column again; a later match would
        // overwrite an earlier one.
        if (cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("documentType")).equals(DocumentType.GENERATED_AGREEMENT.value)) {
            label = "Overeenkomst";
        }
        if (cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("documentType")).equals(DocumentType.CONDITION.value)) {
            label = "Voorwaarden";
        }
        if (cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("documentType")).equals(DocumentType.DOCUMENT.value)) {
            label = "Overige documenten";
        }
        return new HeaderFooterAdapter.HeaderFooterText(label);
    }
}
