/*
 * Captures a dialog's title, message and two click listeners so the display can be posted as a
 * Runnable and run later; run hands them to the activity's read together with two fixed resource
 * ids.
 */
package app.model;

/**
 * Shows a scanner error with its two buttons on the UI thread.
 */
public final class TwoLineListItem implements Runnable {
    private final WrapperListAdapter activity;
    private final String title;
    private final String message;
    private final android.content.DialogInterface.OnClickListener positiveListener;
    private final android.content.DialogInterface.OnClickListener negativeListener;

    /**
     * All five values are stored as given with no null checks, and each call to run reuses them
     * unchanged.
     */
    public TwoLineListItem(WrapperListAdapter activity, String title, String message,
            android.content.DialogInterface.OnClickListener positiveListener, android.content.DialogInterface.OnClickListener negativeListener) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    @Override
    public void run() {
        activity.read(title, message, 2131887726, 2131887663, positiveListener, negativeListener);
    }
}
