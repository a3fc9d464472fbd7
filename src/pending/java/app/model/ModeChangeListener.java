/*
 * Selection handler that converts the chosen value with Mode.fromValue and marks the fragment's
 * state view active only when that mode is ON; any other value deactivates it.
 */
package app.model;

public final class ModeChangeListener implements SingleChoiceGroup.SelectionListener {
    private FingerprintSettingsFragment fragment;

    @Override
    public void onSelected(int value) {
        FingerprintSettingsFragment fragment = this.fragment;
        fragment.stateView.setActive(FingerprintSettingsFragment.Mode.fromValue(value) == FingerprintSettingsFragment.Mode.ON);
    }

    public ModeChangeListener(FingerprintSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
