/*
 * Watches one alias field for AccountAliasEditor; only afterTextChanged does any work. It shows or
 * hides the clear button and bold typeface according to whether the field is empty, runs sanitize,
 * then compares the text with the editor's original alias for its accountRef. Differing text is
 * stored in the editor's edits map and reported through onAliasChanged. Text equal to the original
 * removes the map entry and reports onAliasCleared.
 */
package app.model;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class AliasTextWatcher implements TextWatcher {
    private int accountRef;
    private View clearArea;
    private ImageView clearButton;
    private EditText editText;
    private AccountAliasEditor owner;

    public AliasTextWatcher(AccountAliasEditor accountAliasEditor, int i, View view, ImageView imageView, EditText editText2) {
        this.owner = accountAliasEditor;
        this.accountRef = i;
        this.clearArea = view;
        this.clearButton = imageView;
        this.editText = editText2;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            View clearArea = this.clearArea;
            ImageView clearButton = this.clearButton;
            EditText aliasEditText = this.editText;
            // INVISIBLE, so the button keeps its space. Removing the delegate drops the
            // enlarged touch area.
            clearButton.setVisibility(View.INVISIBLE);
            aliasEditText.setTypeface(android.graphics.Typeface.DEFAULT);
            clearArea.setTouchDelegate(null);
        } else {
            // A non-empty field gets its clear button, bold text and enlarged hit area through the
            // editor's static helper.
            AccountAliasEditor.showClearButton(this.owner.context, this.clearArea, this.clearButton, this.editText);
        }
        // The text is read only after this call returns.
        StringLabels.sanitize(s, StringLabels.InputKind.ADVANCED);
        String text = s.toString();
        // SparseArray.get returns null for an unknown accountRef, so any text counts as changed
        // there. With an original of "Spaar", typing "Spaar1" stores that text and calls
        // onAliasChanged; deleting the "1" removes the entry and calls onAliasCleared.
        if (!text.equals(this.owner.originalAliases.get(this.accountRef))) {
            this.owner.edits.put(Integer.valueOf(this.accountRef), text);
            this.owner.listener.onAliasChanged(text, Integer.valueOf(this.accountRef));
        } else if (text.equals(this.owner.originalAliases.get(this.accountRef))) {
            this.owner.edits.remove(Integer.valueOf(this.accountRef));
            this.owner.listener.onAliasCleared(Integer.valueOf(this.accountRef));
        }
    }
}
