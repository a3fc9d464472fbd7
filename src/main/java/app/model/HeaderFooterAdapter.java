/*
 * Specializes SectionedAdapter for sections keyed by HeaderFooterText, wrapping another
 * BaseAdapter whose items a TaskMapper, a Sectionizer from T to HeaderFooterText, relates to those
 * keys. Header and footer holders are built by finding view_header and view_footer in the section
 * views. A SectionBinder then copies the key's header and footer strings into them. The
 * three-argument constructor supplies that default binder; the four-argument one lets a caller
 * pass its own.
 */
package app.model;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import nl.snsbank.snsbankieren.R;

public class HeaderFooterAdapter<T> extends SectionedAdapter<T, HeaderFooterAdapter.HeaderFooterText, HeaderFooterAdapter.HeaderHolder, HeaderFooterAdapter.FooterHolder> {

    public HeaderFooterAdapter(Context context, BaseAdapter adapter, TaskMapper<T> mapper, SectionedAdapter.SectionBinder<HeaderFooterText, HeaderHolder, FooterHolder> att) {
        super(context, adapter, mapper);

        // A custom binder replaces the default one entirely, so it must fill both the header and
        // footer holders itself.
        setBinder(att);
    }

    public HeaderFooterAdapter(Context context, BaseAdapter adapter, TaskMapper<T> mapper) {
        this(context, adapter, mapper, new SectionedAdapter.SectionBinder<HeaderFooterText, HeaderHolder, FooterHolder>() {

            @Override
            public final void bindFooter(HeaderFooterText headerFooterText, FooterHolder holder) {
                // footerText may be null, since the public HeaderFooterText constructor leaves it
                // null; it is passed to setFooterText as is.
                holder.footer.setFooterText(headerFooterText.footerText);
            }

            @Override
            public final void bindHeader(HeaderFooterText headerFooterText, HeaderHolder holder) {
                holder.header.setHeaderText(headerFooterText.headerText);
            }
        });
    }

    @Override
    protected final FooterHolder createFooterHolder(View view) {
        FooterHolder holder = new FooterHolder();
        holder.footer = (FooterView) view.findViewById(R.id.view_footer);
        return holder;
    }

    @Override
    protected final HeaderHolder createHeaderHolder(View view) {
        HeaderFooterAdapter.HeaderHolder headerHolder = new HeaderFooterAdapter.HeaderHolder();
        headerHolder.header = (HeaderView2) view.findViewById(R.id.view_header);
        return headerHolder;
    }

    public interface TaskMapper<T> extends SectionedAdapter.Sectionizer<T, HeaderFooterText> {
    }

    public static final class HeaderFooterText {

        /**
         * Package-private, so code in app.model can change these after construction, which changes
         * the results of equals and hashCode.
         */
        java.lang.String headerText;
        java.lang.String footerText;

        public HeaderFooterText(java.lang.String headerText) {
            this(headerText, null);
        }

        private HeaderFooterText(java.lang.String headerText, java.lang.String footerText) {
            this.headerText = headerText;
            this.footerText = footerText;
        }

        @Override
        public final boolean equals(Object o) {
            boolean isInstance = o instanceof HeaderFooterAdapter.HeaderFooterText;
            boolean isEqual = true;
            if (isInstance) {
                HeaderFooterAdapter.HeaderFooterText headerFooterText = (HeaderFooterAdapter.HeaderFooterText) o;
                String other = headerFooterText.headerText;
                boolean otherHeaderEqual = other == null
                        ? headerText == null
                        : other.equals(headerText);
                String other1 = headerFooterText.footerText;
                boolean otherFooterEqual = other1 == null
                        ? footerText == null
                        : other1.equals(footerText);
                if (otherHeaderEqual && otherFooterEqual) {
                    return isEqual;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Starts at 1; a header replaces it with its hash times 31, then a footer multiplies
            // the running value by 31 and by its own hash. Example: header "a" (hash 97) and no
            // footer gives 97 * 31 = 3007; both null gives 1. Only the two strings feed in, so
            // equal keys get equal hashes.
            int result = 1;
            if (headerText != null) {
                result = headerText.hashCode() * 31;
            }
            if (footerText != null) {
                result = result * 31 * footerText.hashCode();
            }
            return result;
        }
    }

    public static final class FooterHolder {
        public FooterView footer;

        protected FooterHolder() {
        }
    }

    public static final class HeaderHolder {
        public HeaderView2 header;

        protected HeaderHolder() {
        }
    }
}
