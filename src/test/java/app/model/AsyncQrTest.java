/*
 * Checks the hand-off from the scanner screen into AsyncQrActivity and the ways out of it. The
 * activities are only constructed, not set up, and their callbacks are called directly. The
 * started intents are read from Robolectric shadows. A small Host activity shows QrResultFragment
 * on its own to check its title and closing instruction.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The scanner hands a routed action to the asynchronous QR flow with its request and action id; the
 * flow's result screen leads to the overview or back to the splash, and closes the flow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class AsyncQrTest {

    @Test
    public void scannedActionOpensTheQrFlowWhoseResultLeadsOn() {
        // Only constructed: onRouteResult is called directly, without the screen's lifecycle.
        WrapperListAdapter scanner = Robolectric.buildActivity(WrapperListAdapter.class).get();
        // A null route with the action id "A-9" starts the QR flow with that id and an
        // authentication request extra, and the scanner finishes.
        scanner.onRouteResult(null, "A-9");
        Intent flow = shadowOf(scanner).getNextStartedActivity();
        assertEquals(AsyncQrActivity.class.getName(), flow.getComponent().getClassName());
        assertEquals("A-9", flow.getStringExtra("ACTION_ID_EXTRA"));
        assertTrue(flow.hasExtra("AUTHENTICATION_REQUEST_EXTRA"));
        assertTrue(scanner.isFinishing());

        // The intent the scanner started is reused to build two separate flow activities, one for
        // each action.
        AsyncQrActivity approved = Robolectric.buildActivity(AsyncQrActivity.class, flow).get();
        approved.onFirstAction();
        // The first action leads to LandingActivity and closes the flow.
        assertEquals(LandingActivity.class.getName(), shadowOf(approved).getNextStartedActivity().getComponent().getClassName());
        assertTrue(approved.isFinishing());

        AsyncQrActivity other = Robolectric.buildActivity(AsyncQrActivity.class, flow).get();
        other.onSecondAction();
        // The second action leads to SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Gives QrResultFragment a host that implements PaymentResultFragment.ResultListener; both
     * actions do nothing here.
     */
    public static class Host extends AppBaseActivity implements PaymentResultFragment.ResultListener {
        public void onFirstAction() { }
        public void onSecondAction() { }
    }

    @Test
    public void resultOfAnOtherActionIsTitledAndSaysTheCodeMayClose() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The fragment for an unsupported action type is shown with the flag true.
        // executePendingTransactions commits it at once, so its view and the activity title exist
        // before the asserts.
        host.showFragment(QrResultFragment.create(ActionType.UNSUPPORTED, true));
        host.getSupportFragmentManager().executePendingTransactions();
        assertEquals("Gelukt", host.getTitle().toString());
        TextView text = host.findViewById(nl.snsbank.snsbankieren.R.id.view_instruction_textView);
        assertTrue(text.getText().toString().endsWith("Je kunt de QR-code nu sluiten."));
    }
}
