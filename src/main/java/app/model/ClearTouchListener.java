/*
 * Clears the search input when the clear icon is tapped, reports an empty query to the search
 * listener, and returns false as the click result.
 */
package app.model;

final class ClearTouchListener extends ClearButtonTouchListener {
    private SearchTextWatcher watcher;

    ClearTouchListener(SearchTextWatcher watcher, android.widget.EditText searchBar) {
        super(searchBar);
        this.watcher = watcher;
    }

    @Override
    public final boolean onDrawableClick() {
        watcher.searchFragment.searchInput.setText("");
        watcher.searchFragment.listener.onSearchChanged("");
        return false;
    }
}
