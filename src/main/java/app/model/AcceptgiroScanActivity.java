/*
 * Runs the acceptgiro scan screen. The base class installs the presenter that createPresenter
 * returns. Once a scan succeeds, deliverResult signals success, hands the SubmissionDraft back to
 * the caller with RESULT_OK and closes the screen.
 */
package app.model;

import android.content.Intent;

public class AcceptgiroScanActivity extends ResultActivity<SubmissionDraft> {

    @Override
    public final ScanFragmentBase createPresenter () {
        return ScanPresenters.createAcceptgiroScanPresenter ();
    }

    @Override
    public final void deliverResult (SubmissionDraft result) {

        ScanFeedback.notifySuccess (this);
        Intent data = new Intent ();
        data.putExtra ("EXTRA_ACCEPTGIRO_SCAN_RESULT", result);
        setResult (RESULT_OK, data);
        finish ();
    }

    @Override
    public final boolean showsToolbar () {
        return false;
    }

    @Override
    public final int getLayoutResId() {
        return 2131558428;
    }
}
