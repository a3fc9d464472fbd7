/*
 * Check-change handler that shows the overdraft fragment's subTextHolder while its button is
 * checked and hides it when unchecked.
 */
package app.model;

import android.view.View;
import android.widget.CompoundButton;

public final class VisibilityCheckListener implements CompoundButton.OnCheckedChangeListener {
    private ProductFeatureOverdraftFragment fragment;

    public VisibilityCheckListener(ProductFeatureOverdraftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        ProductFeatureOverdraftFragment fragment = this.fragment;
        if (checked) {
            fragment.subTextHolder.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the holder takes up no layout space while unchecked.
            fragment.subTextHolder.setVisibility(View.GONE);
        }
    }
}
