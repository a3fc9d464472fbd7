/*
 * Click handler that, for any clicked view, makes the fragment's host activity run its back
 * navigation; requireActivity throws if the fragment is not attached.
 */
package app.model;

import android.view.View;

public final class ClickListener2 implements View.OnClickListener {
    private final ProductFeatureFragment3 fragment;

    public ClickListener2(ProductFeatureFragment3 shareAccountFragment) {
        this.fragment = shareAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.requireActivity().onBackPressed();
    }
}
