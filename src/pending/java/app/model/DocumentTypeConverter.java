package app.model;

public final class DocumentTypeConverter implements Sections.RowConverter {
    private android.content.Context context;

    public DocumentTypeConverter(android.content.Context context2) {
        this.context = context2;
    }

    @Override
    public final Object map(Object row) {
        return convert(row);
    }

    @Override
    public final Sections.DisplayLabel convert(Object row) {
        android.database.Cursor cursor = (android.database.Cursor) row;
        String label = null;
        CursorHolder cursorHolder = new CursorHolder(cursor);
        // Each check rereads documentType, and a later match would overwrite an earlier one. An
        // unmatched type leaves the label null. A null column value throws on equals.
        if (cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("documentType")).equals(AgreementMode.GENERATED_AGREEMENT.value)) {
            label = "Overeenkomst";
        }
        if (cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("documentType")).equals(AgreementMode.CONDITION.value)) {
            label = "Voorwaarden";
        }
        if (cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("documentType")).equals(AgreementMode.DOCUMENT.value)) {
            label = "Overige documenten";
        }
        return new Sections.DisplayLabel(label);
    }
}
