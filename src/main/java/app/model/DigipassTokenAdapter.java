/*
 * Shows a list of strings in an ArrayAdapter, one per row, each in the text view of the given
 * layout. getView inflates a row only when none is recycled, caches its text view in a ViewHolder
 * tag, and always sets the text from items at the requested position.
 */
package app.model;

import nl.snsbank.snsbankieren.R;

public final class DigipassTokenAdapter extends android.widget.ArrayAdapter<String> {
    private android.content.Context context;
    private java.util.List<String> items;

    public DigipassTokenAdapter(android.content.Context context, java.util.List<String> list) {
        super(context, 2131558694, R.id.spinner_digipass_token_textView, list);
        this.context = context;
        // getView indexes this list by position, so it must hold an entry for every position the
        // adapter reports.
        this.items = list;
    }

    @Override
    public final android.view.View getView(int i, android.view.View view, android.view.ViewGroup viewGroup) {
        if (view == null) {
            view = android.view.LayoutInflater.from(this.context).inflate(2131558694, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder((byte) 0);
            viewHolder.text = (android.widget.TextView) view.findViewById(R.id.spinner_digipass_token_textView);
            view.setTag(viewHolder);
        }
        ((ViewHolder) view.getTag()).text.setText(this.items.get(i));
        return view;
    }

    /**
     * Holds the single text view found when the row was inflated, so recycled rows skip
     * findViewById.
     */
    static final class ViewHolder {
        android.widget.TextView text;

        private ViewHolder() {
        }

        ViewHolder(byte b) {
            this();
        }
    }
}
