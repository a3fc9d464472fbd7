/*
 * Keeps the search field's text normalized and its clear icon in step with the text. On each
 * change it strips accents and a plain-text pattern, then formats the content, shows or hides the
 * clear icon with its ClearTouchListener, and passes the current text to the fragment's listener.
 * It reads and writes the fragment's searchInput directly, so it only works once that field
 * exists.
 */
package app.model;

import java.text.Normalizer;

final class SearchTextWatcher implements android.text.TextWatcher {
    final SearchFragment2 searchFragment;
    private android.graphics.drawable.Drawable clearIcon;

    SearchTextWatcher(SearchFragment2 searchFragment, android.graphics.drawable.Drawable clearIcon) {
        this.searchFragment = searchFragment;
        this.clearIcon = clearIcon;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (InputChecker.Rules.isAllowed(s.toString())) {
            TextPatterns.Kind mode = TextPatterns.Kind.PLAIN_TEXT;
            // Strip diacritics, then remove the plain-text pattern.
            String replace = Normalizer.normalize(s.toString(), Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                    .replaceAll(mode.toString(), "");
            // NFD splits "é" into "e" plus a combining accent, which the first regex deletes, so
            // "café" becomes "cafe". The second replaceAll treats mode.toString() as a regular
            // expression.
            if (!s.toString().equals(replace)) {
                // setText runs this watcher again. The second pass finds nothing to strip, which
                // ends the recursion, and the cursor is then moved to the end.
                searchFragment.searchInput.setText(replace);
                searchFragment.searchInput.setSelection(replace.length());
            }
        }
    }

    @Override
    public final void afterTextChanged(android.text.Editable s) {
        android.widget.EditText editText = searchFragment.searchInput;
        // Only format when the edited text belongs to the search input.
        if (editText != null && editText.getText().hashCode() == s.hashCode()) {
            InputFormatter.format(s, TextPatterns.Kind.ADVANCED);
        } else {
            searchFragment.searchInput.setCompoundDrawables((android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
            searchFragment.searchInput.setOnTouchListener((android.view.View.OnTouchListener) null);
        }
        // Whatever the branch above did, this check sets the final icon and touch-listener state.
        if (s.length() > 0) {
            searchFragment.searchInput.setCompoundDrawables((android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, clearIcon, (android.graphics.drawable.Drawable) null);
            // The icon must be set before the ClearTouchListener is built, because its constructor
            // reads the right compound drawable at that moment.
            searchFragment.searchInput.setOnTouchListener(new ClearTouchListener(this, searchFragment.searchInput));
        } else {
            searchFragment.searchInput.setCompoundDrawables((android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
            searchFragment.searchInput.setOnTouchListener((android.view.View.OnTouchListener) null);
        }
        // The listener receives the text after any stripping and formatting above.
        searchFragment.listener.onSearchChanged(searchFragment.searchInput.getText().toString());
    }
}
