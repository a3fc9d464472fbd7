package app.model;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.fragment.app.FragmentManager;

/**
 * An input that suggests values from its adapter in a drop-down, and that offers pasted text to a
 * listener first.
 */
public class AutoCompleteEditText extends AutoCompleteTextView {

    ListAdapter adapter;
    FragmentManager fragmentManager;
    private StringPredicate pasteListener;

    public AutoCompleteEditText(Context context) {
        super(context);
    }

    public AutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    /**
     * The fragment manager of the screen that shows this input.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Pasted text goes to the listener first; when it returns true the paste is consumed.
     */
    public void setTextPasteListener(StringPredicate listener) {
        this.pasteListener = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste && pasteListener != null) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard != null ? clipboard.getPrimaryClip() : null;
            if (clip != null && clip.getItemCount() > 0) {
                CharSequence text = clip.getItemAt(0).coerceToText(getContext());
                if (text != null && pasteListener.test(text.toString())) {
                    return true;
                }
            }
        }
        return super.onTextContextMenuItem(id);
    }

    /**
     * Shows the drop-down; with filter set, only the suggestions that match the current text.
     */
    public void showSuggestions(boolean filter) {
        if (adapter == null) {
            return;
        }
        if (filter) {
            performFiltering(getText(), 0);
        }
        showDropDown();
    }

    /**
     * This view while its drop-down shows, else null.
     */
    public View getPopupView() {
        return isPopupShowing() ? this : null;
    }

    public void setPopupShowing(boolean showing) {
        if (showing) {
            showDropDown();
        } else {
            dismissDropDown();
        }
    }

    /**
     * Called when the adapter's items changed: an empty list closes the drop-down.
     */
    public static void applyItemCount(AutoCompleteEditText owner, int count) {
        if (count == 0) {
            owner.dismissDropDown();
        }
    }

    /**
     * The drop-down of an input.
     */
    public static final class Popup {

        public final AutoCompleteEditText owner;

        public Popup(AutoCompleteEditText owner) {
            this.owner = owner;
        }
    }
}
