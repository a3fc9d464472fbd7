/*
 * Calls PsdAccountFragment.updateDecor on each click of the view it is attached to, regardless of
 * which view fired.
 */
package app.model;

import android.view.View;
import android.view.View.OnClickListener;

public final class DismissClickListener6 implements OnClickListener {
    private PsdAccountFragment fragment;

    public DismissClickListener6(PsdAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.updateDecor();
    }
}
