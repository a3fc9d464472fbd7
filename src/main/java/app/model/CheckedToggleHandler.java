/*
 * Forwards each checked change to the fragment's applySetting with the AccountData fixed at
 * construction, so each instance is bound to one AccountData.
 */
package app.model;

import android.widget.CompoundButton;

public final class CheckedToggleHandler implements CompoundButton.OnCheckedChangeListener
{
    private SettingsFragment2 fragment;
    private AccountData settings;

    public CheckedToggleHandler(SettingsFragment2 fragment, AccountData settings) {
        this.fragment = fragment;
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.applySetting(settings, isChecked);
    }
}
