/*
 * Runs a QR-scanning screen. On a fresh start with no intent extras, it checks the default camera
 * for torch support and shows a QrScannerFragment. A start that carries a login action id and
 * challenge skips scanning and hands both straight to publishResult. The scanner fragment reports
 * through the callback methods, which pass control to SplashActivity (a link), PaymentActivity3 (a
 * payment) or AsyncQrActivity (a route result) and then finish this activity. Dialogs are built
 * with DialogHelper and mostly posted through runOnUiThread. Tracking events go through logEvent,
 * whose page index comes from the overridable logEventIndex.
 */
package app.model;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import java.util.List;

public class WrapperListAdapter extends BroadcastActivity2 implements QrScannerFragment.QrScannerCallbacks, ActivityCallbacks.Activity {
    private static int tempIndex = 1;
    private static int seqIndex = 0;
    /**
     * Source table for decodeString, read from the offset each caller passes, so offset plus
     * length must stay inside it.
     */
    private static char[] keyChars = {};
    /**
     * Mixed into each decoded character together with the character's position, so equal table
     * entries at different positions decode differently.
     */
    private static long keyMultiplier = 6291923577477014970L;

    @Override
    public void onCreate(Bundle bundle) {
        int step = tempIndex + 79;
        seqIndex = step % 128;
        int parity = step % 2;
        boolean torchAvailable = true;
        super.onCreate(bundle);
        if (parity != 0) {
            throw null;
        }
        // A non-null bundle means the activity is being recreated, and the fragment it showed
        // before is assumed to be restored by the framework, so nothing is added again.
        if (bundle != null) {
            return;
        }
        // No extras means a plain scan request; any extras bundle takes the direct login path
        // further down.
        if (getIntent().getExtras() == null) {
            // The camera is opened only to read its parameters, and it is released before the
            // fragment is created.
            Camera camera = CameraSupport.Utils.openCamera(CameraSupport.Utils.getDefaultCameraId());
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                List<String> supportedFlashModes;
                // The torch counts as available only if the parameters exist, report a current
                // flash mode and list "torch" among the supported modes. A missing camera also
                // leaves it false.
                if (parameters == null || parameters.getFlashMode() == null
                        || (supportedFlashModes = parameters.getSupportedFlashModes()) == null
                        || !supportedFlashModes.contains("torch")) {
                    torchAvailable = false;
                }
            } else {
                torchAvailable = false;
            }
            if (camera != null) {
                int releaseStep = seqIndex + 125;
                tempIndex = releaseStep % 128;
                camera.release();
                if (releaseStep % 2 == 0) {
                    int quotient = 0 / 0;
                }
            }
            // The fragment gets the torch flag and the back-enabled state at creation and has no
            // way to re-query them.
            showFragment(QrScannerFragment.newInstance(torchAvailable, isBackEnabled()));
            return;
        }
        int extrasStep = tempIndex + 107;
        seqIndex = extrasStep % 128;
        Bundle extras = getIntent().getExtras();
        // Both values default to null, so a bundle missing either key ends onCreate without
        // publishing and without showing a scanner.
        String actionId = extras.getString("EXTRA_ACTIVITY_QR_LOGIN_ACTION_ID", (String) null);
        String challenge = extras.getString("EXTRA_ACTIVITY_QR_LOGIN_CHALLENGE", (String) null);
        if (extrasStep % 2 != 0) {
            throw null;
        }
        if (actionId == null) {
            return;
        }
        if (challenge != null) {
            publishResult(actionId, challenge);
        }
    }

    /**
     * Handles a scanned link: it logs "success" first, so the event is recorded before this
     * activity finishes.
     */
    @Override
    public final void onIdealCode(String url) {
        int step = seqIndex + 83;
        tempIndex = step % 128;
        logEvent("success");
        openDeepLink(url);
        if (step % 2 == 0) {
            throw null;
        }
        int endStep = seqIndex + 29;
        tempIndex = endStep % 128;
        int parity = endStep % 2;
    }

    /**
     * Routes the scanned URL through SplashActivity as the intent data, then finishes so the
     * scanner is not left on the back stack.
     */
    protected void openDeepLink(String url) {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setData(Uri.parse(url));
        startActivity(intent);
        finish();
        int step = seqIndex + 87;
        tempIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * The scanned text is parsed as a SEPA payment, and the result goes down the same path as an
     * already-built PendingPayment.
     */
    @Override
    public final void onPaymentCode(String result) {
        int step = tempIndex + 121;
        seqIndex = step % 128;
        logEvent("success");
        startPendingPayment(SepaPayment.parse(result));
        if (step % 2 != 0) {
            int quotient = 59 / 0;
        }
    }

    /**
     * Shared by onPaymentCode and read(PendingPayment), so either route starts PaymentActivity3
     * and then finishes this screen.
     */
    protected void startPendingPayment(PendingPayment pendingPayment) {
        int step = seqIndex + 13;
        tempIndex = step % 128;
        int parity = step % 2;
        startActivity(createIntent(this, PaymentActivity3.class, pendingPayment));
        finish();
        int endStep = tempIndex + 123;
        seqIndex = endStep % 128;
        int endParity = endStep % 2;
    }

    private static Intent createIntent(Context context, Class<?> cls, PendingPayment pendingPayment) {
        Intent intent = new Intent(context, cls);
        // CLEAR_TOP makes an existing PaymentActivity3 instance further down the task come to the
        // front, and the activities above it are removed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 38;
        int offset = ViewConfiguration.getEdgeSlop() >> 16;
        char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 10309);
        Object[] decoded = new Object[1];
        decodeString(length, offset, key, decoded);
        // The decoded string is interned and used as the extra key under which the payment is
        // stored for the receiving activity.
        intent.putExtra(((String) decoded[0]).intern(), pendingPayment);
        int step = seqIndex + 123;
        tempIndex = step % 128;
        int parity = step % 2;
        return intent;
    }

    /**
     * An action code scanned by the fragment takes the same publishResult path as the login extras
     * handled in onCreate.
     */
    @Override
    public final void onActionCode(String actionId, String challenge) {
        int step = seqIndex + 3;
        tempIndex = step % 128;
        publishResult(actionId, challenge);
        if (step % 2 == 0) {
            int quotient = 87 / 0;
        }
        int endStep = seqIndex + 111;
        tempIndex = endStep % 128;
        int parity = endStep % 2;
    }

    /**
     * Passes the wrapped route and its action id to AsyncQrActivity under fixed extra keys, then
     * closes the scanner.
     */
    @Override
    public final void onRouteResult(ParcelableWrapper<Route> request, String actionId) {
        Intent intent = new Intent(this, AsyncQrActivity.class);
        intent.putExtra("AUTHENTICATION_REQUEST_EXTRA", request);
        intent.putExtra("ACTION_ID_EXTRA", actionId);
        startActivity(intent);
        finish();
        int step = seqIndex + 43;
        tempIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * The work runs inside runWithEvent, which supplies the session whose help store gives the
     * dialog texts.
     */
    @Override
    public final void handleIntent(Intent intent) {
        runWithEvent(session -> {
            int length = getPackageName().length() + 2;
            int offset = getResources().getString(2131887332).substring(105, 174).length() - 30;
            char key = (char) KeyEvent.getDeadChar(0, 0);
            Object[] decoded = new Object[1];
            decodeString(length, offset, key, decoded);
            // The error code is read under a decoded key. A missing extra yields -1, which takes
            // the "async_qr" branch.
            int errorCode = intent.getIntExtra(((String) decoded[0]).intern(), -1);
            TimePickerSpinnerDelegate delegate = new TimePickerSpinnerDelegate(this);
            // Only code 23027 uses the "async_qr_logged_in" messages and a dialog without a retry
            // listener. Every other code, -1 included, lets the user rescan.
            if (errorCode != 23027) {
                String[] texts = session.getHelpStore().getErrorMessages(errorCode, "async_qr");
                // The cast assumes the scanner fragment is still current when the error arrives.
                QrScannerFragment fragment = (QrScannerFragment) getCurrentFragment();
                ScannerRetryListener scannerListener = new ScannerRetryListener(fragment);
                // texts[0] becomes the title and texts[1] the message, so the help store has to
                // return at least two entries.
                write(texts[0], texts[1], scannerListener, delegate);
                return;
            }
            int step = tempIndex + 65;
            seqIndex = step % 128;
            int parity = step % 2;
            String[] texts = session.getHelpStore().getErrorMessages(errorCode, "async_qr_logged_in");
            write(texts[0], texts[1], delegate);
            int endStep = tempIndex + 29;
            seqIndex = endStep % 128;
            int endParity = endStep % 2;
        });
        int callbackStep = seqIndex + 23;
        tempIndex = callbackStep % 128;
        if (callbackStep % 2 == 0) {
            throw null;
        }
    }

    public final void navigateBack() {
        int step = seqIndex + 51;
        tempIndex = step % 128;
        int parity = step % 2;
        onBackPressed();
        int endStep = tempIndex + 67;
        seqIndex = endStep % 128;
        if (endStep % 2 != 0) {
            int quotient = 27 / 0;
        }
    }

    /**
     * Shows a fixed title with a message from resources and a single button wired to the caller's
     * listener.
     */
    @Override
    public final void showCodeCorrection(DialogInterface.OnClickListener listener) {
        int step = tempIndex + 93;
        seqIndex = step % 128;
        int parity = step % 2;
        write("Scannen mislukt", getString(2131886721), listener);
        int endStep = tempIndex + 17;
        seqIndex = endStep % 128;
        if (endStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Builds the single-button dialog inside runOnUiThread, so it may be called from any thread
     * the callbacks use.
     */
    private void write(String title, String message, DialogInterface.OnClickListener listener) {
        runOnUiThread(() -> {
            int uiStep = seqIndex + 85;
            tempIndex = uiStep % 128;
            DialogHelper.DialogBuilder dialog = DialogHelper.create(this, title, message, false);
            AlertDialog.Builder builder = dialog.read;
            // DialogBuilder holds two builder fields. The read builder is used when it is set,
            // otherwise the write builder, and the dialog is shown either way.
            if (builder == null) {
                dialog.write.setPositiveButton(2131887726, listener);
                DialogHelper.show(this, dialog);
                return;
            }
            builder.setPositiveButton(2131887726, listener);
            int endStep = tempIndex + 97;
            seqIndex = endStep % 128;
            int parity = endStep % 2;
            DialogHelper.show(this, dialog);
        });
        int step = seqIndex + 19;
        tempIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Resolves both string resources on the calling thread before handing them to the two-listener
     * dialog.
     */
    @Override
    public final void showError(int titleRes, int messageRes, DialogInterface.OnClickListener firstListener,
            DialogInterface.OnClickListener secondListener) {
        int step = tempIndex + 67;
        seqIndex = step % 128;
        int parity = step % 2 != 0 ? 1 : 0;
        write(getString(titleRes), getString(messageRes), firstListener, secondListener);
        if (parity == 1) {
            throw null;
        }
    }

    /**
     * The dialog itself is built by the TwoLineListItem runnable, which this method posts to the
     * UI thread.
     */
    private void write(String title, String message, DialogInterface.OnClickListener firstListener,
            DialogInterface.OnClickListener secondListener) {
        runOnUiThread(new TwoLineListItem(this, title, message, firstListener, secondListener));
        int step = seqIndex + 31;
        tempIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * Posts an AlertShowRunnable carrying the text, a fixed resource id, the count, a
     * PopupClickListener for this activity and the caller's listener.
     */
    @Override
    public final void showLinkConfirmation(String text, int count, DialogInterface.OnClickListener listener) {
        PopupClickListener metrics = new PopupClickListener(this);
        runOnUiThread(new AlertShowRunnable(this, text, 2131887655, count, metrics, listener));
        int step = seqIndex + 37;
        tempIndex = step % 128;
        int parity = step % 2;
    }

    public final void finishScreen() {
        int step = tempIndex + 11;
        seqIndex = step % 128;
        finish();
        if (step % 2 != 0) {
            throw null;
        }
        int endStep = tempIndex + 51;
        seqIndex = endStep % 128;
        int parity = endStep % 2;
    }

    @Override
    public void onBackPressed() {
        // Logs "cancelled" only when the scanner fragment is on screen, then always falls through
        // to the default back handling.
        if (getCurrentFragment() instanceof QrScannerFragment) {
            int step = tempIndex + 55;
            seqIndex = step % 128;
            logEvent("cancelled");
            if (step % 2 != 0) {
                throw null;
            }
        }
        super.onBackPressed();
        int endStep = seqIndex + 31;
        tempIndex = endStep % 128;
        int parity = endStep % 2;
    }

    /**
     * Sends a tracking event unless logEventIndex returns -1. For example, logEvent("success")
     * with index 2131887865 sets that page, puts EVENT=success into fresh values and sends them.
     */
    private void logEvent(String event) {
        int step = seqIndex + 37;
        tempIndex = step % 128;
        int eventIndex = logEventIndex();
        if (step % 2 == 0) {
            throw null;
        }
        if (eventIndex == -1) {
            return;
        }
        // The page name has to be set before buildValues, which builds the values that are sent.
        Tracker.PageTracker.setPageName(this, eventIndex);
        ContentValues values = Tracker.PageTracker.buildValues();
        values.put("EVENT", event);
        Tracker.PageTracker.send(this, values);
        int endStep = tempIndex + 121;
        seqIndex = endStep % 128;
        int parity = endStep % 2;
    }

    @Override
    public final void read(PendingPayment result) {
        int step = tempIndex + 73;
        seqIndex = step % 128;
        int parity = step % 2;
        startPendingPayment(result);
        int endStep = tempIndex + 119;
        seqIndex = endStep % 128;
        if (endStep % 2 != 0) {
            int quotient = 49 / 0;
        }
    }

    /**
     * The positive button goes through BrowserLinkClickListener, which wraps the caller's listener
     * together with this activity and the link. Cancel uses the separate listener.
     */
    public final void read(String link, int titleRes, int messageRes, DialogInterface.OnClickListener listener,
            DialogInterface.OnClickListener cancelListener) {
        DialogHelper.show(this, titleRes, messageRes, 2131887726, 2131887663, new BrowserLinkClickListener(listener, this, link), cancelListener, true);
        int step = seqIndex + 87;
        tempIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Builds a two-button dialog. Each button is set on the read builder when it is present,
     * otherwise on the write builder.
     */
    public final void read(String title, String message, int positiveRes, int negativeRes,
            DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        DialogHelper.DialogBuilder dialog = DialogHelper.create(this, title, message, false);
        AlertDialog.Builder builder = dialog.read;
        if (builder != null) {
            int step = seqIndex + 95;
            tempIndex = step % 128;
            int parity = step % 2;
            builder.setPositiveButton(positiveRes, positiveListener);
            int endStep = tempIndex + 75;
            seqIndex = endStep % 128;
            int endParity = endStep % 2;
        } else {
            dialog.write.setPositiveButton(positiveRes, positiveListener);
            int step = seqIndex + 31;
            tempIndex = step % 128;
            int parity = step % 2;
        }
        // The builder is fetched again for the negative button, so both buttons land on the same
        // builder chosen by the same null check.
        AlertDialog.Builder negativeBuilder = dialog.read;
        if (negativeBuilder != null) {
            negativeBuilder.setNegativeButton(negativeRes, negativeListener);
        } else {
            dialog.write.setNegativeButton(negativeRes, negativeListener);
        }
        DialogHelper.show(this, dialog);
    }

    // Decodes a string from the key table into result[0].
    private static void decodeString(int length, int offset, char key, Object[] result) {
        String decoded;
        // The loop counter is a static field on WebHistoryItem, so the whole decode holds its lock
        // to keep concurrent callers from stepping on each other's index.
        synchronized (WebHistoryItem.LOCK) {
            char[] chars = new char[length];
            WebHistoryItem.count = 0;
            while (WebHistoryItem.count < length) {
                // Character i is keyChars[i + offset] XOR (i * keyMultiplier) XOR key, truncated
                // to a char.
                chars[WebHistoryItem.count] = (char) (int) (keyChars[WebHistoryItem.count + offset]
                        ^ WebHistoryItem.count * keyMultiplier ^ key);
                WebHistoryItem.count++;
            }
            decoded = new String(chars);
        }
        result[0] = decoded;
    }

    /**
     * Protected so subclasses can supply their own tracking page, or return -1 to turn tracking
     * off in logEvent. This class returns a fixed resource id.
     */
    protected int logEventIndex() {
        int step = tempIndex + 53;
        seqIndex = step % 128;
        if (step % 2 != 0) {
            int quotient = 76 / 0;
        }
        int endStep = tempIndex + 99;
        seqIndex = endStep % 128;
        if (endStep % 2 != 0) {
            throw null;
        }
        return 2131887865;
    }

    /**
     * Status updates leave the screen as it is.
     */
    @Override
    public void onStatus(String status, boolean flag) {
        int step = seqIndex + 67;
        tempIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * Supplies the layout resource used for this activity's content.
     */
    @Override
    public final int getLayoutResource() {
        int step = tempIndex + 65;
        seqIndex = step % 128;
        int parity = step % 2;
        int endStep = seqIndex + 81;
        tempIndex = endStep % 128;
        int endParity = endStep % 2;
        return 2131558428;
    }

    /**
     * Refresh requests change nothing on this screen.
     */
    @Override
    public void refresh() {
        int step = tempIndex + 7;
        seqIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }
}
