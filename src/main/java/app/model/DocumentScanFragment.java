/*
 * Runs a camera scan of a passport or the back of an ID card and hands the scanned document to the
 * hosting activity. newInstance stores the scan type and screen size as arguments, and onCreate
 * reads them back. onViewCreated sizes the document and machine-readable-zone areas for the type,
 * and onStart puts a fresh ScanPreview into the camera frame. onResume then points that preview at
 * this fragment, picks the document format, adds a layout listener and starts a 60-second timer.
 * onResult reports a missing document, stops on a document whose expiry date fails validation, or
 * forwards the document. stopScan, used by onPause and the expiry branch, detaches the preview and
 * cancels the timer.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import nl.snsbank.snsbankieren.R;

public final class DocumentScanFragment extends BaseFragment implements ScanPreview.ScanCallback {
    private static final String EXTRA_SCAN_TYPE = "EXTRA_SCAN_TYPE";
    private static final String EXTRA_SCREEN_HEIGHT = "EXTRA_SCREEN_HEIGHT";
    private static final String EXTRA_SCREEN_WIDTH = "EXTRA_SCREEN_WIDTH";
    /**
     * Kept in a field so stopScan removes the same listener instance that onResume added.
     */
    private OnGlobalLayoutListener layoutListener;
    private DocumentType2 documentType2;
    private ResultCallback resultCallback;
    /**
     * Set from the arguments and passed, with the width, to FormatUtils.applyLayout when the areas
     * are sized.
     */
    private int screenHeight;
    private int screenWidth;
    View mrzArea;
    /**
     * Package-visible so ScanTimeoutTask can set its timedOut flag; onStart creates a new instance
     * each time.
     */
    ScanPreview scanPreview;
    /**
     * Non-null only from onResume until the first cancellation; every cancel path sets it back to
     * null, so a later cancel is skipped.
     */
    private Timer timeoutTimer;

    public interface ResultCallback {
        /**
         * Gets null as the parcel when the scan gave no document number, otherwise the document
         * that passed the expiry check; the int is the scan type passed to onResult.
         */
        void onScanResult(DocumentParcel documentParcel, int i);
    }

    public static DocumentScanFragment newInstance(DocumentType2 scanType, int screenWidth, int screenHeight) {
        DocumentScanFragment instance = new DocumentScanFragment();
        Bundle extras = new Bundle();
        extras.putParcelable(EXTRA_SCAN_TYPE, scanType);
        extras.putInt(EXTRA_SCREEN_WIDTH, screenWidth);
        extras.putInt(EXTRA_SCREEN_HEIGHT, screenHeight);
        instance.setArguments(extras);
        return instance;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ResultCallback, or this cast throws ClassCastException.
        resultCallback = (ResultCallback) context;
    }

    @Override
    public final void onDetach() {
        resultCallback = null;
        super.onDetach();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores from the arguments, not from savedInstanceState, so the values from newInstance
        // are used again when the fragment is recreated.
        restoreFromBundle(getArguments());
    }

    @Override
    public final void restoreFromBundle(Bundle savedInstanceState) {
        super.restoreFromBundle(savedInstanceState);
        if (savedInstanceState != null) {
            documentType2 = savedInstanceState.getParcelable(EXTRA_SCAN_TYPE);
            screenWidth = savedInstanceState.getInt(EXTRA_SCREEN_WIDTH);
            screenHeight = savedInstanceState.getInt(EXTRA_SCREEN_HEIGHT);
        }
    }

    @Override
    public final int getLayoutResId() {
        return 2131558576;
    }

    @Override
    public final int getTitleResId() {
        return 2131888112;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mrzArea = view.findViewById(R.id.mrzArea);
        LinearLayout documentAreaLinearLayout = (LinearLayout) view.findViewById(R.id.documentArea);
        TextView instructionTextView = (TextView) view.findViewById(R.id.scan_instruction_textView);
        ImageView instructionImageView = (ImageView) view.findViewById(R.id.scan_info_image);
        // Only PASSPORT and IDCARD_BACK set the text, image and area sizes; any other type leaves
        // the views as inflated. The two branches differ in the image and in the ratio and integer
        // passed to applyLayout.
        if (documentType2 == DocumentType2.PASSPORT) {
            instructionTextView.setText("Houd de camera stil, zorg dat het volledige ID-bewijs binnen de rode lijnen valt en de code onderin goed leesbaar is. De scan start automatisch.");
            instructionImageView.setImageResource(2131231364);
            FormatUtils.applyLayout(1.4204545454545454, documentAreaLinearLayout, 28, this.mrzArea, this.screenWidth, this.screenHeight);
        } else if (documentType2 == DocumentType2.IDCARD_BACK) {
            instructionTextView.setText("Houd de camera stil, zorg dat het volledige ID-bewijs binnen de rode lijnen valt en de code onderin goed leesbaar is. De scan start automatisch.");
            instructionImageView.setImageResource(2131231301);
            FormatUtils.applyLayout(1.585772508336421, documentAreaLinearLayout, 38, this.mrzArea, this.screenWidth, this.screenHeight);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((FrameLayout) getView().findViewById(R.id.camera_preview))
                .addView(this.scanPreview = new ScanPreview(getActivity()));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = getActivity();
        PageTracking.PageViews.track(context, 2131887547);
        MeltaTecSession.start(context.getString(2131887547));
        // The callback is set on each resume and cleared by stopScan on pause, so results arrive
        // only while the fragment is resumed.
        this.scanPreview.setCallback(this);
        this.scanPreview.setImageDirectory(ImageStorage.getDirectory(getActivity(), "sessionData", true));
        // Types other than these two leave the preview's scan format unset.
        switch (this.documentType2) {
            case PASSPORT:
                this.scanPreview.setScan(DocumentFormat.PASSPORT);
                break;
            case IDCARD_BACK:
                this.scanPreview.setScan(DocumentFormat.IDCARD_BACK);
                break;
        }
        this.layoutListener = new LayoutMeasureListener(this);
        // Added on every resume and removed in stopScan, so listeners do not pile up across pause
        // and resume cycles.
        this.mrzArea.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        this.timeoutTimer = new Timer("ScanTimeout");
        // 60000 ms is 60 seconds; after that, ScanTimeoutTask marks the preview as timed out on
        // the timer's thread.
        this.timeoutTimer.schedule(new ScanTimeoutTask(this), 60000L);
    }

    @Override
    public final void onPause() {
        stopScan();
        super.onPause();
    }

    @Override
    public final void onStop() {
        ((FrameLayout) getView().findViewById(R.id.camera_preview)).removeAllViews();
        super.onStop();
    }

    @Override
    public final void onResult(int scanType, DocumentParcel documentParcel) {
        // A null parcel and a parcel without a document number are handled alike: the timer stops
        // and null goes to the host.
        if (documentParcel == null || documentParcel.getDocumentNumber() == null) {
            if (this.timeoutTimer != null) {
                this.timeoutTimer.cancel();
                this.timeoutTimer.purge();
                this.timeoutTimer = null;
            }
            this.resultCallback.onScanResult((DocumentParcel) null, scanType);
            return;
        }
        List<Validator2> validators = new ArrayList<>();
        CalendarTextConverter calendarTextConverter = new CalendarTextConverter();
        // The comparison date is the current time in Europe/Amsterdam, shifted by
        // DateUtils.millisOffset. The validator compares against it with Operator.LESS.
        Calendar currentDate = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
        currentDate.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        currentDate.setTimeInMillis(currentDate.getTimeInMillis() + DateUtils.millisOffset);
        Validator2 dateValidator = new EditTextValidator<>(calendarTextConverter, currentDate, EditTextValidator.Comparison.LESS);
        dateValidator.errorResId = 2131887281;
        validators.add(dateValidator);
        // When validate returns true for the formatted expiry date, the scan stops and a dialog is
        // shown instead of a result; stopScan has already cancelled the timer.
        if (ScanSession.validate(validators, FormatUtils.formatDate(documentParcel.getExpirationDate()))) {
            stopScan();
            FormatUtils.formatDate(documentParcel.getExpirationDate());
            CancelButtonListener cancelButtonListener = new CancelButtonListener(this);
            HostActivity context = getHostActivity();
            DialogHelper.DialogBuilder dialogHolder = DialogHelper.create(context, getString(2131887147),
                    getString(2131887146, new Object[]{FormatUtils.formatDate(documentParcel.getExpirationDate())}), true);
            // The holder carries either a platform builder or a compat builder, and the positive
            // button is set on whichever one is non-null.
            if (dialogHolder.builder != null) {
                dialogHolder.builder.setPositiveButton(2131887726, cancelButtonListener);
            } else {
                dialogHolder.compatBuilder.setPositiveButton(2131887726, cancelButtonListener);
            }
            DialogHelper.show(context, dialogHolder);
            return;
        }
        // Success path: the timer is cancelled before reporting, so the timeout cannot mark the
        // preview once a result is delivered.
        if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();
            this.timeoutTimer.purge();
            this.timeoutTimer = null;
        }
        this.resultCallback.onScanResult(documentParcel, scanType);
    }

    /**
     * Sets the same timedOut flag as the timeout task. It can run from both the expiry branch and
     * onPause, and the null check keeps the second run from touching the timer again.
     */
    private void stopScan() {
        this.scanPreview.setCallback(null);
        this.scanPreview.timedOut = true;
        this.mrzArea.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();
            this.timeoutTimer.purge();
            this.timeoutTimer = null;
        }
    }
}
