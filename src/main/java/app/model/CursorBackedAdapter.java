/*
 * Feeds a RecyclerView from a database Cursor and leaves the binding of each row to subclasses
 * through bindViewHolder. The cursor, the index of its _id column and a validity flag are shared
 * state. The constructor and swapCursor set all three, and the inner observer flips the flag when
 * the cursor reports a change or an invalidation. The count, id and bind methods read that state,
 * so while the flag is false the adapter reports zero items.
 */
package app.model;

import android.database.Cursor;
import android.database.DataSetObserver;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CursorBackedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Cursor cursor;

    private boolean dataValid;

    private ChangeObserver changeObserver;

    private int rowIdColumn;

    public CursorBackedAdapter(Cursor cursor) {
        this.cursor = cursor;
        boolean cursorPresent = this.cursor != null;
        this.dataValid = cursorPresent;
        // getColumnIndex gives -1 when the cursor has no _id column, whereas swapCursor uses
        // getColumnIndexOrThrow and fails instead.
        this.rowIdColumn = dataValid ? cursor.getColumnIndex("_id") : -1;
        this.changeObserver = new ChangeObserver();
        if (cursor != null)
            cursor.registerDataSetObserver(changeObserver);
    }

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, Cursor c);

    public final void ComponentActivity$2() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        if (dataValid && cursor != null) {
            return cursor.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public final long getItemId(int position) {
        // Returns 0 both when there is no valid cursor and when the position lies outside the
        // cursor's rows.
        if (dataValid && cursor != null && cursor.moveToPosition(position)) {
            return cursor.getLong(rowIdColumn);
        } else {
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (!dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        // The shared cursor is moved to the row before binding, so subclasses read that row
        // straight from the cursor they are given.
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }

        bindViewHolder(viewHolder, cursor);

    }

    // Returns the previous cursor, or null when the given cursor is already in use.
    public final Cursor swapCursor(Cursor newCursor) {
        // The old cursor is never closed here, so the caller must handle the cursor that is
        // returned.
        if (newCursor == cursor) {
            return null;
        }
        Cursor oldCursor = cursor;
        // Unregistering before the switch keeps later changes on the old cursor from flipping
        // dataValid for the new one.
        if (oldCursor != null && changeObserver != null) {
            oldCursor.unregisterDataSetObserver(changeObserver);
        }
        cursor = newCursor;
        if (newCursor != null) {
            if (changeObserver != null)
                newCursor.registerDataSetObserver(changeObserver);
            rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
            dataValid = true;
            notifyDataSetChanged();
        } else {
            rowIdColumn = -1;
            dataValid = false;
            notifyDataSetChanged();
        }
        return oldCursor;
    }

    /**
     * Each callback writes the adapter's validity flag before notifying, so the getItemCount that
     * follows already sees the new state.
     */
    final class ChangeObserver extends DataSetObserver {

        private CursorBackedAdapter adapter;

        private ChangeObserver() {
            this.adapter = CursorBackedAdapter.this;
        }

        @Override
        public void onChanged() {
            super.onChanged();
            adapter.dataValid = true;
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            adapter.dataValid = false;
            adapter.notifyDataSetChanged();
        }
    }

}
