package app.model;

import android.view.View;

import java.util.ArrayList;

/**
 * Forwards a click to the host's onNonEmbeddedTabsChanged. The fragment's host must be set before the view is
 * clicked.
 */
public final class ActionClickListener4 implements View.OnClickListener {
    private PersonalizeCardFragment fragment;

    public ActionClickListener4(PersonalizeCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PersonalizeCardFragment fragment = this.fragment;
        PersonalizeCardFragment.Listener host = fragment.listener;
        ArrayList<AccountInfo.CardType> accounts = fragment.cardOptions;
        host.onNonEmbeddedTabsChanged();
    }
}
