/*
 * Runnable that copies an AutoCompleteTextView's popup state into a FileSynthesisCallback,
 * restarting its animation only when that state changes.
 */
package app.model;

final class SilencePlaybackQueueItem implements Runnable {
    private FileSynthesisCallback callback;
    private android.widget.AutoCompleteTextView view;

    SilencePlaybackQueueItem(FileSynthesisCallback context, android.widget.AutoCompleteTextView textView) {
        this.callback = context;
        this.view = textView;
    }

    @Override 
    public final void run() {
        boolean isPopupShowing = this.view.isPopupShowing();
        FileSynthesisCallback context = this.callback;
        // Only a change from lastPopupShowing cancels runningAnimator and starts write, so
        // repeated runs with the same state leave the animation alone. popupShowing is still
        // updated on every run.
        if (context.lastPopupShowing != isPopupShowing) {
            context.lastPopupShowing = isPopupShowing;
            context.runningAnimator.cancel();
            context.write.start();
        }
        this.callback.popupShowing = isPopupShowing;
    }
}
