package app.model;

import android.content.Context;
import android.database.Cursor;

public final class SectionCursorAdapter extends GenericCursorAdapter<Cursor> {

    /**
     * Sets the section header texts for the product list.
     */
    public static final class HeaderBinder implements Sections.Binder<GenericCursorAdapter.Item> {
        protected HeaderBinder() {
        }

        @Override
        public final void bindItem(Object value, Object target) {
            GenericCursorAdapter.Item item = (GenericCursorAdapter.Item) value;
            GenericCursorAdapter.Listener listener = (GenericCursorAdapter.Listener) target;
        }

        @Override
        public final void bindHeader(Object value, Object target) {
            GenericCursorAdapter.Item header = (GenericCursorAdapter.Item) value;
            GenericCursorAdapter.HeaderHolder headerView = (GenericCursorAdapter.HeaderHolder) target;
            // A null or empty title falls back to a fixed resource text. "INFORMATIE" is matched
            // exactly and case-sensitively and replaced by a resource text. Any other title is
            // shown as received.
            if (header.title == null || header.title.isEmpty()) {
                headerView.title.setHeaderText(2131887273);
            } else if (header.title.equals("INFORMATIE")) {
                headerView.title.setHeaderText(2131887271);
            } else {
                headerView.title.setHeaderText(header.title);
            }
        }
    }

    public SectionCursorAdapter(Context context, Cursor cursor) {
        super(context, new ProductListAdapter(context, cursor), ProductTypeCursorMapper.MAPPER, new HeaderBinder());
    }
}
