/*
 * Forwards each checked-state change of a compound button to
 * CrsCountryFragment.onInsideCheckedChanged, passing the new state through unchanged.
 */
package app.model;

public final class BackgroundSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    private CrsCountryFragment fragment;

    public BackgroundSwitchListener(CrsCountryFragment crsCountryFragment) {
        this.fragment = crsCountryFragment;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean isChecked) {
        this.fragment.onInsideCheckedChanged(isChecked);
    }
}
