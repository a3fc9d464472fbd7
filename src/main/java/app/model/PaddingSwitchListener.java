/*
 * Forwards each checked-state change of a compound button to
 * CrsCountryFragment.onOutsideCheckedChanged, passing the new state through unchanged.
 */
package app.model;

public final class PaddingSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    private CrsCountryFragment fragment;

    public PaddingSwitchListener(CrsCountryFragment crsCountryFragment) {
        this.fragment = crsCountryFragment;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean isChecked) {
        this.fragment.onOutsideCheckedChanged(isChecked);
    }
}
