/*
 * Lists bank codes from a content-provider query as spinner rows of the form "code - name". The
 * cursor is queried once in the constructor and handed to the superclass with the BankCode column
 * mapped to the row text view. getView then builds the label itself. When the filter provider is a
 * ContactSearchProvider, it underlines the code prefix that matches the last filter constraint.
 */
package app.model;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;

public final class BankSpinnerAdapter extends CursorListAdapter {
    private android.content.Context context;

    public BankSpinnerAdapter(android.content.Context context) {
        // The query runs on the calling thread when the adapter is created, with no projection,
        // selection or sort order.
        super(context, 2131558696, context.getContentResolver().query(UriFactory.BankCodes.uri(), null, null, null, null), new String[]{"BankCode"}, new int[]{nl.snsbank.snsbankieren.R.id.spinner_row_item}, 0);
        this.context = context;
    }

    @Override
    public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
        ViewHolder holder;
        CursorHolder wrapper = new CursorHolder(getCursor());
        // The cursor is positioned before any view is inflated, and all column reads below use
        // this row.
        wrapper.cursor.moveToPosition(position);
        if (convertView == null) {
            convertView = android.view.LayoutInflater.from(this.context).inflate(2131558696, parent, false);
            holder = new ViewHolder();
            holder.label = (android.widget.TextView) convertView.findViewById(nl.snsbank.snsbankieren.R.id.spinner_row_item);
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();
        String bankCode = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("BankCode"));
        // For example, code "ABNA" with name "Bank" gives "ABNA - Bank".
        CharSequence description = String.format("%s - %s", new Object[]{bankCode, wrapper.cursor.getString(wrapper.cursor.getColumnIndex("BankName"))});
        SpannableString result = new SpannableString(description);
        // Underline the part of the bank code that matches the current filter text.
        if (getFilterQueryProvider() instanceof ContactSearchProvider) {
            CharSequence prefix = ((ContactSearchProvider) getFilterQueryProvider()).lastConstraint;
            String underlineText = prefix != null ? prefix.toString() : null;
            // The match is a case-sensitive prefix test. Because the description starts with the
            // bank code, a span from 0 to the constraint length covers exactly the matched
            // characters, so "AB" underlines the first two.
            if (underlineText != null && bankCode.startsWith(underlineText)) {
                result.setSpan(new UnderlineSpan(), 0, underlineText.length(), 18);
            }
        }
        holder.label.setText(result);
        holder.label.setEllipsize(TextUtils.TruncateAt.END);
        holder.label.setSingleLine(true);
        return convertView;
    }

    static final class ViewHolder {
        android.widget.TextView label;

        private ViewHolder() {
        }
    }
}
