/*
 * Passes each checked change of a compound button unchanged to the fragment's
 * setAddIncomeToBudget; the button itself is not passed on.
 */
package app.model;

import android.widget.CompoundButton;

public final class CheckedOwnerHandler implements CompoundButton.OnCheckedChangeListener
{

    private SafeToSpendFragment2 fragment;

    public CheckedOwnerHandler(SafeToSpendFragment2 fragment){
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.setAddIncomeToBudget(isChecked);
    }
}
