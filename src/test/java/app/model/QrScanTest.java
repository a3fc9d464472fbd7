/*
 * Drives the scanner fragment inside WrapperListAdapter and checks where each scanned text ends
 * up. Codes reach it either delivered straight to its scanner view or as camera preview frames.
 * The session is a proxy that records the arguments of every read call, so action links show up as
 * requests; other texts show up as started activities, a finishing screen or alert dialogs. A code
 * delivered without a prior resumeScanning is not handled, so scan resumes before each code that
 * should count. SEPA parsing and the after-login handler are also called directly.
 */
package app.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import o.ByteMatrix;

import nl.snsbank.snsbankieren.R;

// A scanned QR text goes to the handler that accepts it: an action link to the session, an iDEAL code to
// the app's start, text no handler accepts to an error dialog.
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class QrScanTest {
    /**
     * Holds the argument arrays of the session's read calls, in call order.
     */
    private final List<Object[]> requests = new ArrayList<>();
    private WrapperListAdapter activity;
    private QrScannerFragment scanner;

    @Before
    public void startScanner() throws Exception {
        // Session methods returning boolean answer false and the rest answer null, so the screen
        // runs with no session data.
        MarketingApplication app = TestSessions.install((proxy, method, args) -> {
            if (method.getName().equals("read")) {
                requests.add(args);
            }
            return method.getReturnType() == boolean.class ? false : null;
        });
        app.acquire();
        activity = Robolectric.buildActivity(WrapperListAdapter.class).create().start().get();
        scanner = (QrScannerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    // The scanner view hands one code to the fragment, then waits until scanning is resumed.
    private void scan(String text) {
        scanner.scannerView.resumeScanning(scanner);
        scanner.scannerView.deliver(new ScanResult(text, null, null, BarcodeFormat.QR_CODE));
    }

    @Test
    public void scannedCodesAreRouted() {
        // Delivered before any resume and not as a QR code, this must not reach the session.
        scanner.scannerView.deliver(new ScanResult("https://bank.example/app/action?actionid=A-0", null, null,
                BarcodeFormat.EAN_13));
        scan("https://bank.example/app/action?actionid=A-7&ref=42");
        // Delivered after the A-7 code without resuming, this finds the view still waiting and is
        // dropped, so only one read is recorded.
        scanner.scannerView.deliver(new ScanResult("https://bank.example/app/action?actionid=A-8", null, null,
                BarcodeFormat.QR_CODE));
        assertEquals(1, requests.size());
        // The action id and the remaining query part arrive as the two read arguments.
        assertArrayEquals(new Object[] {"A-7", "ref=42"}, requests.get(0));

        scan("example-app-ideal://pay?trxid=0050001234&sp=1");
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // This scheme's link is not handled in place: the app restarts at SplashActivity with the
        // link as data, and the scanner screen finishes.
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("example-app-ideal://pay?trxid=0050001234&sp=1", next.getDataString());
        assertTrue(activity.isFinishing());
    }

    // The payment-request link that the app shares (PaymentRequestShareFragment) is one its own scanner accepts.
    @Test
    public void ownPaymentRequestLinkOpensOutside() {
        // The link is built from three string resources, the last one formatted with the request
        // id "7-ab".
        String link = "https://" + activity.getString(2131887783) + activity.getString(2131887851)
                + activity.getString(2131887850, "7-ab");
        scan(link);
        // The link is opened as the data of a started activity, not sent as a session request.
        assertEquals(link, shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    // A camera frame holding a QR code (4 pixels a module, in a quiet zone) comes out as its text and is routed.
    @Test
    public void previewFrameWithQrCodeIsReadAndRouted() throws Exception {
        String link = "example-app-ideal://pay?trxid=0050001234&sp=1";
        ByteMatrix code = QrEncoder.encode(link, ErrorCorrectionLevel.M);
        // The frame has a 4-module quiet zone on each side and 4 pixels a module. This
        // 45-character link at M needs version 4, whose 33 modules give (33 + 8) × 4 = 164 pixels
        // a side.
        int size = (code.columns() + 8) * 4;
        // This is a YUV 4:2:0-sized buffer: a full luminance plane followed by half as many chroma
        // bytes. Filling it with 128 leaves the chroma neutral.
        byte[] frame = new byte[size * size * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Pixel (16, 16) maps to module (0, 0). Pixels in the first 16 rows or columns, or
                // beyond the code, stay white.
                int mx = x / 4 - 4, my = y / 4 - 4;
                boolean dark = mx >= 0 && my >= 0 && mx < code.columns() && my < code.columns() && code.get(mx, my) == 1;
                frame[y * size + x] = (byte) (dark ? 0 : 255);
            }
        }
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(size, size);
        camera.setParameters(parameters);
        scanner.scannerView.resumeScanning(scanner);
        // A frame of zeros holds no code, so the screen is still open once queued work has run.
        scanner.scannerView.frameReader.onPreviewFrame(new byte[frame.length], camera);
        // Runs whatever the frame reader left queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // The real frame yields the link, which is then routed like a delivered scan.
        scanner.scannerView.frameReader.onPreviewFrame(frame, camera);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(link, next.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownTextAndBrokenSepaCodeShowAnError() {
        // The second text is a SEPA header cut off after its identification line, and it gets its
        // own error message.
        for (String text : new String[] {"hello", "BCD\n002\n1\nSCT"}) {
            scan(text);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertNotNull(dialog);
            assertEquals(activity.getString(text.startsWith("BCD") ? 2131886722 : 2131886723),
                    shadowOf(dialog).getMessage().toString());
            dialog.dismiss();
        }
        // Neither text starts an activity.
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void sepaCodeWithAccentsIsOfferedCorrectedAndStopsAtTheHiddenExtraName() {
        // The lines are: service tag, version, character set, identification, empty BIC, a name
        // with an accented letter, IBAN, amount, empty purpose and remittance text.
        scan("BCD\n002\n1\nSCT\n\nJos\u00e9 Bakker\nNL91ABNA0417164300\nEUR12.50\n\nInvoice 12");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(2131886721), shadowOf(dialog).getMessage().toString());
        try {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs anything the click left queued on the main looper, which is where the expected
            // exception comes from.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            fail();
        } catch (ArrayIndexOutOfBoundsException expected) {
            // the extra name of the pending payment is a hidden string
            assertEquals("decodeString", expected.getStackTrace()[0].getMethodName());
        }
    }

    @Test
    public void sepaCodeGivesTheCreditorIbanAndBic() {
        PendingPayment payment = SepaPayment.parse("BCD\n002\n1\nSCT\nTESTNL2A\nJan Bakker\nNL00TEST0123456789\nEUR12.50\n\nInvoice 12");
        assertEquals("NL00TEST0123456789", payment.iban);
        assertEquals("TESTNL2A", payment.bic);
    }

    // After login a scanned payment code opens the payment request login with the payment.
    @Test
    public void afterLoginAPaymentCodeOpensThePaymentRequestLogin() {
        YearPickerView after = Robolectric.buildActivity(YearPickerView.class).create().start().get();
        // This is the same code shape, with an empty BIC line.
        after.onPaymentCode("BCD\n002\n1\nSCT\n\nJan Bakker\nNL91ABNA0417164300\nEUR12.50\n\nInvoice 12");
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaymentRequestLoginActivity.class.getName(), next.getComponent().getClassName());
        // The parsed payment travels in the intent under ACTION_PENDING_PAYMENT.
        assertNotNull(next.getParcelableExtra("ACTION_PENDING_PAYMENT"));
        assertTrue(after.isFinishing());
    }
}
