/*
 * Dialog click handler that calls setLineHeight on the given activity whenever clicked, whichever
 * button fired.
 */
package app.model;

import android.content.DialogInterface;

public final class LineHeightClickListener implements DialogInterface.OnClickListener {
    private BottomNavActivity activity;

    public LineHeightClickListener(BottomNavActivity folderActivity) {
        this.activity = folderActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.setLineHeight();
    }
}
