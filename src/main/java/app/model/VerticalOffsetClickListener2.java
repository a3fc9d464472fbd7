/*
 * On any click, calls CrsCountryFragment.onAboutCrsClicked(); the clicked view is not examined.
 */
package app.model;

public final class VerticalOffsetClickListener2 implements android.view.View.OnClickListener {
    private CrsCountryFragment fragment;

    public VerticalOffsetClickListener2(CrsCountryFragment crsCountryFragment) {
        this.fragment = crsCountryFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        this.fragment.onAboutCrsClicked();
    }
}
