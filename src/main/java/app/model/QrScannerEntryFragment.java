/*
 * Scanner screen for accept giro codes. It builds a QrCodeDetector whose processor is a CodeParser
 * that reports back to this fragment. When a complete SubmissionDraft arrives, the fragment hands
 * it to the scan listener tagged as an accept giro scan. The remaining overrides supply the
 * screen, title, name and layout resources.
 */
package app.model;

import nl.snsbank.snsbankieren.R;

public final class QrScannerEntryFragment extends ScanFragmentBase<SubmissionDraft> implements CodeParser.DraftListener {

    public static QrScannerEntryFragment newInstance() {
        return new QrScannerEntryFragment();
    }

    @Override
    protected final TextDetector createDetector() {
        // The parser receives this fragment so that onDraftComplete is called once it has
        // assembled a draft.
        CodeParser scannerHandler = new CodeParser(this);

        QrCodeDetector.Builder builder = new QrCodeDetector.Builder(getContext());
        DetectorHandle handle = new DetectorHandle(builder.context, builder.options);
        TextDetector detector = new QrCodeDetector(handle, (byte) 0);
        // Attach the parser as the detector's processor
        synchronized (detector.processorLock) {
            if (detector.processor != null) {
                DetectionSource.ResultHandler<AppStateList> processor = detector.processor;
            }
            detector.processor = scannerHandler;
        }
        return detector;
    }

    @Override
    public final ActivityCallbacks.Screen getScreen() {
        return ActivityCallbacks.Screen.ACCEPT_GIRO_SCANNER;
    }

    @Override
    public final void onDraftComplete(SubmissionDraft submissionDraft) {
        // The scan listener must be set before a draft can complete.
        this.scanListener.onCodeScanned(ScanFragmentBase.ScanType.ACCEPT_GIRO, submissionDraft);
    }

    @Override
    protected final int getTitleRes() {
        return R.string.analytics_action_bar_title_accept_giro_scanner;
    }

    @Override
    public final int getScreenNameRes() {
        return R.string.image_accept_giro_scanner_error_not_supported_message;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.accept_giro_fragment;
    }
}
