/*
 * Runnable that, when run, passes the item count of the popup owner's list adapter to
 * AutoCompleteEditText.applyItemCount, and does nothing while the owner has no adapter.
 */
package app.model;

import android.widget.ListAdapter;

public final class DialogUpdater implements Runnable {
    private AutoCompleteEditText.Popup popup;

    @Override
    public final void run() {
        AutoCompleteEditText.Popup popup = this.popup;
        ListAdapter adapter = popup.owner.adapter;
        if (adapter != null) {
            AutoCompleteEditText.applyItemCount(popup.owner, adapter.getCount());
        }
    }

    public DialogUpdater(AutoCompleteEditText.Popup popup) {
        this.popup = popup;
    }
}
