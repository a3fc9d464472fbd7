/*
 * Toggles the amount search panel between a single from-amount field and a from/to range on each
 * click, reading and writing the panel's fields directly after first clearing focus from the
 * clicked view.
 */
package app.model;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;

import nl.snsbank.snsbankieren.R;

public final class ClearFocusClickListener implements OnClickListener {
    private AmountRangeSearchFragment panel;

    @Override
    public final void onClick(View view) {
        AmountRangeSearchFragment owner = this.panel;
        view.clearFocus();
        // A visible to-field collapses the panel to one amount: mode becomes AMOUNTFROM, the
        // to-field is hidden, and the from-field's keyboard action becomes search before focus
        // returns to it.
        if (owner.toField.getVisibility() == View.VISIBLE) {
            owner.mode = AmountRangeSearchFragment.SearchMode.AMOUNTFROM;
            owner.toField.setVisibility(View.GONE);
            owner.fromField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            owner.fromField.setNextFocusDownId(R.id.view_search_value_divider);
            owner.fromField.requestFocus();
        } else if (owner.toField.getVisibility() == View.GONE) {
            owner.showTargetField();
        }

    }

    public ClearFocusClickListener(AmountRangeSearchFragment panel) {
        this.panel = panel;
    }
}
