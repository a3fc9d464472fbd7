/*
 * When clicked, asks CrsCountryFragment to remove the row view given at construction; the view
 * passed to onClick is ignored in favour of the stored one.
 */
package app.model;

public final class ViewToggleClickListener implements android.view.View.OnClickListener {
    private CrsCountryFragment fragment;
    private android.view.View view;

    public ViewToggleClickListener(CrsCountryFragment crsCountryFragment, android.view.View view) {
        this.fragment = crsCountryFragment;
        this.view = view;
    }

    @Override
    public final void onClick(android.view.View view) {
        this.fragment.removeCountryRow(this.view);
    }
}
