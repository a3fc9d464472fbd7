/*
 * Each click triggers performAction on the day-limit fragment; the clicked view is not consulted.
 */
package app.model;

import android.view.View;

public final class ClickPopupHandler implements View.OnClickListener
{
    private PinCodeDayLimitFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.performAction();
    }

    public ClickPopupHandler(PinCodeDayLimitFragment fragment){
        this.fragment = fragment;
    }
}
