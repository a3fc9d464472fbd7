/*
 * Forwards each checked change of a compound button to a static method of SettingsFragment2,
 * together with the AccountData fixed at construction.
 */
package app.model;

import android.widget.CompoundButton;

public final class CheckedFingerprintHandler implements CompoundButton.OnCheckedChangeListener
{
    private AccountData settings;

    public CheckedFingerprintHandler(AccountData settings){
        this.settings = settings;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsFragment2.access$300(settings, isChecked);
    }
}
