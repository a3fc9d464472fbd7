/*
 * Provides a transaction search screen. setPosition(0) inflates a search field into the action bar
 * and attaches a SearchTextWatcher with a clear icon, and refresh runs a search with the field's
 * trimmed text. onViewStateRestored builds that field, opens the soft keyboard on it and applies
 * any initial name passed through newInstance. An empty query shows a dialog instead of searching.
 */
package app.model;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import nl.snsbank.snsbankieren.R;

public final class SearchFragment2 extends TransactionListFragment2 {
    EditText searchInput;
    private String lastQuery;

    @Override
    protected final void refresh(boolean force) {
        // setPosition(0) creates searchInput, so refresh depends on that call having run first.
        String trim = searchInput.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            String previousQuery = lastQuery;
            // Whichever branch runs, lastQuery ends up equal to the trimmed text.
            if (previousQuery == null || !previousQuery.equals(trim) || force) {
                lastQuery = trim;
            }
            // The listener receives the query, with an empty string and two nulls for the other
            // arguments, before loading starts. force is passed through to the loader unchanged.
            listener.onAmountFilterChanged(trim, "", null, null);
            loadTransactionsWithSearch(accountId, trim, force);
            return;
        }
        // Whitespace-only input trims to empty and lands here: a dialog with two string resources
        // is shown and nothing is loaded.
        showDialog(2131886833, 2131886832);
    }

    @Override
    public final void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        // Must run before the keyboard call and applySearchText, because both use searchInput.
        setPosition(0);
        Object systemService = requireContext().getSystemService("input_method");
        ((InputMethodManager) systemService).showSoftInput(searchInput, 0);
        String string = requireArguments().getString("initialNameSearch");
        if (string != null) {
            // When no initial text was passed, the field stays as resetSearchField left it.
            applySearchText(searchInput, string);
        }
    }

    @Override
    public final void setPosition(int toolbarId) {
        // Only toolbar id 0 builds the field. Each such call inflates a new view and adds a new
        // watcher.
        if (!(toolbarId != 0)) {
            View view = View.inflate(requireContext(), 2131558776, null);
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            new app.ActionBarController(activity.getActionBar()).showCustomView(view, layoutParams);
            View findViewById = view.findViewById(R.id.view_search_value_name);
            searchInput = (EditText) findViewById;
            searchInput.setOnEditorActionListener(this);
            searchInput.requestFocus();
            Context context = requireContext();
            Drawable clearIcon = DrawableLoader.load(context, 2131231164);
            // The bounds must be set here, because setCompoundDrawables, which the watcher calls,
            // draws the drawable at its own bounds.
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
            searchInput.addTextChangedListener(new SearchTextWatcher(this, clearIcon));
            resetSearchField(searchInput);
        }
    }

    @Override
    public final int getTitleResource() {
        return -1;
    }

    @Override
    public final EditText getEditText() {
        return searchInput;
    }

    /**
     * accountRef and initialNameSearch both go into the arguments. A null name is stored and then
     * skipped in onViewStateRestored.
     */
    public static ScreenFragment newInstance(int accountRef, String initialNameSearch) {
        SearchFragment2 searchFragment = new SearchFragment2();
        Bundle arguments = new Bundle();
        arguments.putInt("accountRef", accountRef);
        arguments.putString("initialNameSearch", initialNameSearch);
        searchFragment.setScreenArguments(arguments);
        return searchFragment;
    }
}
