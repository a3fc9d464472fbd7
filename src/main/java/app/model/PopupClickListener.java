/*
 * Dialog button listener that asks the stored adapter to finish its screen on any click, whatever
 * button was pressed.
 */
package app.model;

import android.content.DialogInterface;

public final class PopupClickListener implements DialogInterface.OnClickListener {

    private WrapperListAdapter adapter;

    public PopupClickListener(WrapperListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        adapter.finishScreen();
    }
}
