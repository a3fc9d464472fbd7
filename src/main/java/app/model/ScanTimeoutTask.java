/*
 * Runs once on the timer thread, 60 seconds after onResume scheduled it, and marks the fragment's
 * current preview as timed out.
 */
package app.model;

import java.util.TimerTask;

final class ScanTimeoutTask extends TimerTask {
    private DocumentScanFragment fragment;

    ScanTimeoutTask(DocumentScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.scanPreview.timedOut = true;
    }
}
