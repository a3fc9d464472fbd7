/*
 * Click handler that forwards any click to the contra-account fragment's host as
 * showContraAccountInfo, so host must be set first.
 */
package app.model;

import android.view.View;

public final class PromptButtonListener implements View.OnClickListener {
    private ProductFeatureContraAccountFragment fragment;

    public PromptButtonListener(ProductFeatureContraAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.host.showContraAccountInfo();
    }
}
