package app.model;

import android.view.View;
import android.view.View.OnClickListener;

import nl.snsbank.snsbankieren.R;

public final class ClearFocusClickListener implements OnClickListener {
    private SearchPanel panel;

    @Override
    public final void onClick(View view) {
        SearchPanel owner = this.panel;
        view.clearFocus();
        if (owner.rangeEndInput.getVisibility() == 0) {
            owner.searchField = SearchPanel.SearchField.AMOUNTFROM;
            owner.rangeEndInput.setVisibility(8);
            owner.valueInput.setImeOptions(3);
            owner.valueInput.setNextFocusDownId(R.id.view_search_value_divider);
            owner.valueInput.requestFocus();
        } else if (owner.rangeEndInput.getVisibility() == 8) {
            owner.showRangeInput();
        }

    }

    public ClearFocusClickListener(SearchPanel panel) {
        this.panel = panel;
    }
}
