/*
 * Drives the signing fragments inside small host activities, where Host and StepUpHost implement
 * the interface each fragment calls back into and keep what they receive in plain fields for the
 * assertions. The helpers build one parsed request and install a session, and session() has to run
 * before a fragment that reads the session or the app's package signatures is shown. Each fragment
 * is attached only by executePendingTransactions, so views are looked up after that call. The last
 * test checks SigningActivity.isApplicable against fragment class, action type and login flag with
 * no screen at all.
 */
package app.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.security.Signature;

import app.PinLoginTest;
import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Signing an action. The PIN step (FactorSelectionFragment on PinEntryFragment) shows the request's text,
 * a dot per typed digit, and hands a full PIN with its method to the signing screen. The signing screen itself stops
 * where it registers its receivers: their action names are hidden. The host stands in for a SigningActivity, the
 * session for the one the app's service hands over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class SigningTest {

    /**
     * Keeps the PIN and method from onPinEntered and the client from onClientReady; the other
     * callbacks do nothing, so pin stays null until the PIN screen reports a complete PIN.
     */
    public static class Host extends AppBaseActivity implements FactorSelectionFragment.FactorListener {
        char[] pin;
        AuthMethod method;
        ChatSettings client;
        public void onSignatureReady(Signature signature) { }
        public void onPinEntered(char[] pin, AuthMethod method) { this.pin = pin; this.method = method; }
        public void onViewClick(View view) { }
        public void onClientReady(ChatSettings client) { this.client = client; }
        public SigningActivity.Summary summary() { return null; }
        /**
         * Returns a fixed resource id, the same one StepUpHost returns.
         */
        public int getTitleResId() { return 2131887746; }
        public void onScreenEvent() { }
    }

    /**
     * includeDigipass is a Boolean rather than a boolean so that null means setIncludeDigipass has
     * not been called, which keeps "not yet chosen" apart from FALSE.
     */
    public static class StepUpHost extends AppBaseActivity implements StepUpSigningFragment.StepUpContent {
        Boolean includeDigipass;
        public void onViewClick(View view) { }
        /**
         * This text is what the step-up fragment puts in its info bubble; the second test reads it
         * back from there.
         */
        public String signingToken() { return "Sign the new limit"; }
        public int getTitleResId() { return 2131887746; }
        public SigningActivity.Summary summary() { return null; }
        public void setIncludeDigipass(boolean includeDigipass) { this.includeDigipass = includeDigipass; }
    }

    /**
     * Only the action type SUBMIT_PAYMENT and requiresLogin true carry values; the rest are empty
     * or null, so the class only gives newScreen a concrete signing screen to build.
     */
    public static class Payment extends SigningActivity {
        public ActionType getActionType() { return ActionType.SUBMIT_PAYMENT; }
        protected void startNewSigning(ToolbarCallbacks session) { }
        protected void submitNewSigning(ToolbarCallbacks session, AccountKey data) { }
        protected void onSigningResult() { }
        protected boolean requiresLogin() { return true; }
        protected String signingErrorAction() { return null; }
        protected String signingAction() { return null; }
        protected String resultErrorAction() { return null; }
        protected String resultAction() { return null; }
    }

    /**
     * The instruction text is Base64-encoded URL-safe without line wraps and placed as the
     * text/plain entry of the JSON, whose action is SUBMIT_PAYMENT; the PIN screen decodes it
     * back, which is why the first test expects the plain sentence.
     */
    private static ParcelableWrapper<Route> request() {
        String text = Base64.encodeToString("Pay 10.00 to J. Smith".getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        return AuthenticationFactory.parse("{\"1\":{\"3\":\"https://bank.test/app\",\"4\":\"SUBMIT_PAYMENT\"},\"2\":\"c1\","
                + "\"3\":[{\"1\":\"text/plain\",\"2\":\"" + text + "\"}],\"4\":{\"1\":[[{\"1\":[\"\"],\"2\":[\"k1\"]}]]}}");
    }

    /**
     * Every session call except getChatSettings answers null, and getChatSettings returns this one
     * instance, so the first test can compare it by identity with what the fragment hands to the
     * host.
     */
    private static ChatSettings session(MarketingApplication app) throws Exception {
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        TestSessions.install((proxy, method, args) -> method.getName().equals("getChatSettings") ? settings : null);
        // An installed app is signed; the request's key handle reads the signature.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[] {new android.content.pm.Signature(new byte[] {1, 2, 3})};
        return settings;
    }

    @Test
    public void pinStepShowsTheRequestAndHandsTheFullPinToTheSigningScreen() throws Exception {
        ChatSettings settings = session((MarketingApplication) RuntimeEnvironment.getApplication());
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The fragment is built for PINCODE; the same method has to come back in onPinEntered.
        host.showFragment(FactorSelectionFragment.write(request(), AuthMethod.PINCODE, true, false));
        host.getSupportFragmentManager().executePendingTransactions();

        TextView instruction = host.findViewById(R.id.view_instruction_textView);
        assertEquals("Pay 10.00 to J. Smith", instruction.getText().toString());
        // assertSame, not assertEquals: the fragment must pass the session's own ChatSettings to
        // onClientReady.
        assertSame(settings, host.client);
        assertEquals("Help", host.findViewById(R.id.dialog_help).getContentDescription());
        assertEquals(View.GONE, host.findViewById(R.id.dialog_help).getVisibility()); // no help page to open
        // Worked trace: 1, 2, 9 are typed, delete removes the 9, then 3 and 4 give 1234, so four
        // dots are filled and no PIN is reported yet; the fifth digit below completes 12345.
        for (int key : new int[] {R.id.one, R.id.two, R.id.nine, R.id.del, R.id.three, R.id.four}) {
            host.findViewById(key).performClick();
        }
        assertEquals(4, PinLoginTest.filledDots(host));
        assertEquals(null, host.pin);
        host.findViewById(R.id.five).performClick();
        assertArrayEquals("12345".toCharArray(), host.pin);
        assertEquals(AuthMethod.PINCODE, host.method);
    }

    @Test
    public void stepUpChoiceTellsTheSigningScreenWhetherToAddTheDigipass() {
        StepUpHost host = Robolectric.buildActivity(StepUpHost.class).setup().get();
        // With the first argument true both option buttons are there; each click calls
        // setIncludeDigipass, so the later click overwrites the earlier choice, TRUE then FALSE.
        host.showFragment(StepUpSigningFragment.newInstance(true, AuthenticatorType.PINCODE));
        host.getSupportFragmentManager().executePendingTransactions();

        TextView bubble = host.findViewById(R.id.signingSelectionInfoBubble).findViewById(R.id.view_instruction_textView);
        assertEquals("Sign the new limit", bubble.getText().toString());
        host.findViewById(R.id.digipass_signing_option_button).performClick();
        assertEquals(Boolean.TRUE, host.includeDigipass);
        host.findViewById(R.id.step_up_signing_option_button).performClick();
        assertEquals(Boolean.FALSE, host.includeDigipass);

        // A second instance with false and DIGIPASS replaces the first and shows its own
        // instruction text instead of the options.
        host.showFragment(StepUpSigningFragment.newInstance(false, AuthenticatorType.DIGIPASS));
        host.getSupportFragmentManager().executePendingTransactions();
        TextView instruction = host.findViewById(R.id.signingSelectionInstruction);
        assertTrue(instruction.getText().toString().startsWith("Onderteken deze opdracht met je Digipass"));
    }

    @Test
    public void signingScreenStopsAtItsHiddenBroadcastActions() throws Exception {
        session((MarketingApplication) RuntimeEnvironment.getApplication());
        AppBaseActivity host = Robolectric.buildActivity(Host.class).setup().get();
        host.showFragment(SigningActivity.newScreen(Payment.class, request(), null, null, true));
        try {
            // The failure comes from attaching the fragment here, not from showFragment, so fail
            // is reached only if the screen starts without throwing.
            host.getSupportFragmentManager().executePendingTransactions();
            fail("the receivers' action names are hidden");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void aSigningScreenFitsItsActionAndNeedsALogInWhereItAsks() {
        // PaymentFragment2 fits SUBMIT_PAYMENT only with the login flag true and never fits LOGIN;
        // LoginResultFragment fits LOGIN and BaseSigningFragment fits UNSUPPORTED with the flag
        // false.
        assertTrue(SigningActivity.isApplicable(PaymentFragment2.class, ActionType.SUBMIT_PAYMENT, true));
        assertFalse(SigningActivity.isApplicable(PaymentFragment2.class, ActionType.SUBMIT_PAYMENT, false));
        assertFalse(SigningActivity.isApplicable(PaymentFragment2.class, ActionType.LOGIN, true));
        assertTrue(SigningActivity.isApplicable(LoginResultFragment.class, ActionType.LOGIN, false));
        assertTrue(SigningActivity.isApplicable(BaseSigningFragment.class, ActionType.UNSUPPORTED, false));
    }
}
