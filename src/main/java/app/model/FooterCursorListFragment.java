/*
 * Extends the load-more list with an optional footer view and with scrolling to an item that may
 * not be loaded yet. scrollToItem either scrolls at once or stores a pending list position.
 * onDataLoaded performs that scroll once enough rows exist and shows the footer when
 * isHasMoreData() is false. Clicks are mapped to data rows and handed to the subclass's
 * onItemSelected.
 */
package app.model;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import nl.snsbank.snsbankieren.R;

@SuppressWarnings("unused")
public abstract class FooterCursorListFragment extends LoadMoreListFragment {

    private Integer pendingPosition;

    private View footerView;

    @Override

    public void IconCompatParcelizer(View view, Bundle bundle) {
        super.IconCompatParcelizer(view, bundle);

        // Asks the parent's answer, because this class's own shouldShowFab always returns false.
        if (super.shouldShowFab()) {
            // The footer is added as non-selectable and starts hidden; onDataLoaded decides its
            // visibility afterwards.
            View footer = LayoutInflater.from(setIcon()).inflate(2131558607, null);
            listView.addFooterView(footer, null, false);
            this.footerView = footer.findViewById(R.id.view_fab);
            footerView.setVisibility(View.GONE);
        }
    }

    protected abstract void onItemSelected(int position, boolean selectionMode);

    @Override
    protected int getNoMoreItemsMessage() {
        return 2131887389;
    }

    @Override
    protected final int getLoadingTextRes() {
        return 2131887381;
    }

    @Override
    public final boolean shouldShowFab() {
        return false;
    }

    @Override
    protected final int getEmptyTextRes() {
        return 2131887391;
    }

    public final void reloadData() {
        loadData(getToolbarCallbacks(), false);
    }

    public final void scrollToItem(int position, boolean selectionMode, boolean notifyBeforeScroll) {
        // Header views shift list positions, so position 5 with two headers scrolls to list row 7.
        int listPosition = position + getHeaderCount();
        boolean contains =
                position < getCursorAdapter().getCount();
        if (contains) {
            if (notifyBeforeScroll) {
                resetLoadingState();
            }

            listView.smoothScrollToPosition(listPosition);
        } else {
            // Not loaded yet; scroll once the cursor is large enough.
            this.pendingPosition = listPosition;
        }
        // Runs whether or not the scroll happened.
        setHasMoreData(selectionMode);
    }

    @Override
    public void onDataLoaded(Cursor cursor) {
        Integer num = this.pendingPosition;
        // Compares in data rows: with one header, position 40 is stored as 41, and a cursor of 41
        // rows (41 > 40) triggers the scroll and clears the pending value.
        if (num != null && cursor.getCount() > num - getHeaderCount()) {
            listView.smoothScrollToPosition(this.pendingPosition);
            this.pendingPosition = null;
        }

        if (this.footerView != null) {
            this.footerView.setVisibility((isHasMoreData()) ?
                    View.GONE
                    : View.VISIBLE);
        }
    }

    @Override
    public final void onLoaderReset(androidx.loader.content.Loader<Cursor> loader) {
        // Only this fragment's own loader clears the adapter; resets of other ids are ignored.
        if (loader.getId() == loaderId) {
            getCursorAdapter().swapCursor((Cursor) null);
        }
    }

    @Override
    protected final void onItemClick(CursorWrapper cursor, View view) {
        // The parent's click handler has already moved the cursor past the headers, so this is the
        // data row index.
        int position = cursor.cursor.getPosition();
        onItemSelected(position, isHasMoreData());
    }
}
