package app.model;

import android.content.DialogInterface;

/**
 * Dialog button that closes the scanner screen once a scanned link is opened.
 */
public final class TextViewMetrics implements DialogInterface.OnClickListener {
    private final WrapperListAdapter activity;

    public TextViewMetrics(WrapperListAdapter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishScreen();
    }
}
