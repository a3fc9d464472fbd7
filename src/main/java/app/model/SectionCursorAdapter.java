/*
 * Builds a sectioned product list. A ProductListAdapter over the cursor supplies the rows,
 * ProductTypeCursorMapper.INSTANCE is passed as the mapper, and HeaderBinder sets the text of each
 * section header.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;

public final class SectionCursorAdapter extends HeaderFooterAdapter<Cursor> {

    public static final class HeaderBinder implements SectionedAdapter.SectionBinder<HeaderFooterAdapter.HeaderFooterText, HeaderFooterAdapter.HeaderHolder, HeaderFooterAdapter.FooterHolder> {
        protected HeaderBinder() {
        }

        @Override
        public final void bindFooter(HeaderFooterAdapter.HeaderFooterText item, HeaderFooterAdapter.FooterHolder holder) {
        }

        /**
         * Headers with null or empty text get one fixed string resource, the exact text INFORMATIE
         * gets another, and any other text is shown as given. Footers receive no content.
         */
        @Override
        public final void bindHeader(HeaderFooterAdapter.HeaderFooterText header, HeaderFooterAdapter.HeaderHolder headerView) {
            if (header.headerText == null || header.headerText.isEmpty()) {
                headerView.header.setHeaderText(2131887273);
            } else if (header.headerText.equals("INFORMATIE")) {
                headerView.header.setHeaderText(2131887271);
            } else {
                headerView.header.setHeaderText(header.headerText);
            }
        }
    }

    public SectionCursorAdapter(Context context, Cursor cursor) {
        super(context, new ProductListAdapter(context, cursor), ProductTypeCursorMapper.INSTANCE, new HeaderBinder());
    }
}
