/*
 * Combines a DocumentHeaderAdapter over the cursor with a DocumentTypeConverter into one
 * HeaderFooterAdapter.
 */
package app.model;

public final class DocumentAdapter extends HeaderFooterAdapter<android.database.Cursor> {
    public DocumentAdapter(android.content.Context context, android.database.Cursor cursor) {
        super(context, new DocumentHeaderAdapter(context, cursor), new DocumentTypeConverter(context));
    }
}
