/*
 * Keeps the state for editing account aliases. loadAliases copies each accountRef and alias pair
 * from a cursor into originalAliases. AliasTextWatcher instances compare typed text against those
 * originals, record differing text in edits, and notify the listener. showClearButton makes a
 * clear icon visible, bolds the field and posts a HitAreaExpander on the parent view. The observer
 * field must be assigned before a non-empty cursor is loaded, because loadAliases calls onChanged
 * on it.
 */
package app.model;

public final class AccountAliasEditor {
    public android.database.DataSetObserver observer;
    public android.database.Cursor cursor;
    public android.content.Context context;
    AliasListener listener;
    /**
     * Maps accountRef to the text typed for that account; AliasTextWatcher keeps an entry only
     * while the text differs from the original alias.
     */
    public java.util.HashMap<java.lang.Integer, java.lang.String> edits;
    android.util.SparseArray<java.lang.String> originalAliases;

    public interface AliasListener {
        void onAliasCleared(java.lang.Integer accountRef);

        void onAliasChanged(java.lang.String alias, java.lang.Integer accountRef);
    }

    public AccountAliasEditor(android.content.Context context2, AliasListener listener2) {
        this.context = context2;
        this.listener = listener2;
        this.edits = new java.util.HashMap<>();
        this.originalAliases = new android.util.SparseArray<>();
    }

    public final void loadAliases(android.database.Cursor cursor2) {
        this.cursor = cursor2;
        // A null or empty cursor still replaces the field, but nothing is added and the observer
        // is not notified.
        if (cursor2 != null && this.cursor.moveToFirst()) {
            do {
                java.lang.Integer accountRef = Integer.valueOf(this.cursor.getInt(this.cursor.getColumnIndex("accountRef")));
                java.lang.String alias = this.cursor.getString(this.cursor.getColumnIndex("alias"));
                // If two rows share an accountRef, the later row's alias wins.
                this.originalAliases.put(accountRef.intValue(), alias);
            } while (this.cursor.moveToNext());
            this.observer.onChanged();
        }
    }

    public static void showClearButton(android.content.Context context2, android.view.View parent, android.widget.ImageView view, android.widget.EditText aliasEditText) {
        view.setVisibility(android.view.View.VISIBLE);
        aliasEditText.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        // post queues the expander on the parent's message queue, so it runs after the current UI
        // pass rather than immediately.
        parent.post(new HitAreaExpander(view, context2, parent));
    }
}
