/*
 * Shows each row of a document cursor as a title with an icon chosen by its type. getView first
 * builds or reuses a ViewHolder cached in the view's tag. It then moves the cursor from read() to
 * the row and reads documentName and documentType by column name.
 */
package app.model;

import nl.snsbank.snsbankieren.R;

public final class DocumentHeaderAdapter extends Subset {
    private android.content.Context context;

    /**
     * Caches the title and icon views found on inflation.
     */
    static final class ViewHolder {
        public android.widget.ImageView icon;
        public android.widget.TextView title;
    }

    public DocumentHeaderAdapter(android.content.Context context, android.database.Cursor cursor) {
        super(context, 2131558614, cursor, new String[]{"documentName", "document"}, new int[]{R.id.view_header}, 0);
        this.context = context;
    }

    @Override
    public final android.view.View getView(int position, android.view.View view, android.view.ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // The context is cast to Activity to get its inflater, so this adapter must be built
            // with an Activity context or the cast throws ClassCastException.
            android.view.LayoutInflater layoutInflater = ((android.app.Activity) this.context).getLayoutInflater();
            view = layoutInflater.inflate(2131558615, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.title = (android.widget.TextView) view.findViewById(R.id.view_signup_list_title);
            viewHolder.icon = (android.widget.ImageView) view.findViewById(R.id.list_icon);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Row data is read on every call, after the holder step, so recycled views are always
        // rebound to row position.
        android.database.Cursor cursor = read();
        cursor.moveToPosition(position);
        String documentName = cursor.getString(cursor.getColumnIndex("documentName"));
        viewHolder.title.setText(documentName);
        String documentType = cursor.getString(cursor.getColumnIndex("documentType"));
        // Only the GENERATED_AGREEMENT value gets the first icon; every other type, CONDITION
        // included, gets the second. documentType is dereferenced here, so a null in that column
        // throws NullPointerException.
        if (documentType.equals(DocumentType.GENERATED_AGREEMENT.value)) {
            viewHolder.icon.setImageResource(2131231279);
        } else {
            documentType.equals(DocumentType.CONDITION.value);
            viewHolder.icon.setImageResource(2131231204);
        }
        return view;
    }
}
