/*
 * Click listener holding a ChooseSubcategoryFragment; each click, whatever view fired it, calls
 * that fragment's navigateUp.
 */
package app.model;

import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
    private ChooseSubcategoryFragment fragment;

    public ActionClickListener2(ChooseSubcategoryFragment chooseSubcategoryFragment) {
        this.fragment = chooseSubcategoryFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.navigateUp();
    }
}
