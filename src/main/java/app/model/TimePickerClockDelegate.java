package app.model;

import android.content.DialogInterface;

/**
 * Asks on the UI thread whether a scanned link may be opened in the browser.
 */
public final class TimePickerClockDelegate implements Runnable {
    private final WrapperListAdapter activity;
    private final String link;
    private final int titleRes;
    private final int messageRes;
    private final DialogInterface.OnClickListener openListener;
    private final DialogInterface.OnClickListener cancelListener;

    public TimePickerClockDelegate(WrapperListAdapter activity, String link, int titleRes, int messageRes,
            DialogInterface.OnClickListener openListener, DialogInterface.OnClickListener cancelListener) {
        this.activity = activity;
        this.link = link;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.openListener = openListener;
        this.cancelListener = cancelListener;
    }

    @Override
    public void run() {
        activity.read(link, titleRes, messageRes, openListener, cancelListener);
    }
}
