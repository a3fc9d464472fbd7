/*
 * Defers one adapter call. The constructor captures a title, a message id, a flags value and
 * positive and negative click listeners, and run later passes them in that order to the adapter's
 * read method. Being a Runnable, the call can be queued and executed later instead of at
 * construction.
 */
package app.model;

import android.content.DialogInterface;

public final class AlertShowRunnable implements Runnable {

    private WrapperListAdapter adapter;
    private String title;
    private int flags;
    private int message;
    private DialogInterface.OnClickListener positive;
    private DialogInterface.OnClickListener negative;

    public AlertShowRunnable(WrapperListAdapter adapter,
                             String title, int theme,
                             int message, DialogInterface.OnClickListener positive,
                             DialogInterface.OnClickListener negative) {
        this.adapter = adapter;
        this.title = title;
        flags = 2131887655;
        this.message = message;
        this.positive = positive;
        this.negative = negative;
    }

    @Override
    public final void run() {
        adapter.read(title, flags, message, positive, negative);
    }
}
