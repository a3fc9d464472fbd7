/*
 * Drives the welcome screen at a fixed phone-sized configuration by clicking its buttons, idling
 * the main looper so queued screen changes run, and checking the intents the activity starts. The
 * yes path first checks that back returns from the customer-type step to the question. It then
 * hands the application a proxy session through its service connection before the business choice.
 * The started registration intent must then carry business data.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Proxy;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The welcome asks whether the user is new here, then private or business, then starts registration. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = BehindCheckApplication.class)
public class WelcomeTest {

    @Test
    public void yesLeadsToTheCustomerTypeAndRegistration() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.welcome_yes_button).performClick();
        // Idling the main looper runs the work the click queued, so the lookup below sees the
        // screen it leads to.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(welcome.findViewById(R.id.user_type_private_button));
        welcome.onBackPressed(); // back to the question, then on again
        shadowOf(Looper.getMainLooper()).idle();
        // After back, the private button is no longer in the view tree, so the question screen is
        // shown again.
        assertNull(welcome.findViewById(R.id.user_type_private_button));
        welcome.findViewById(R.id.welcome_yes_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The app's service binds through a hidden action; its session is handed over as the binder would.
        MarketingApplication app = (MarketingApplication) welcome.getApplication();
        // Every call on this proxy returns null. Proxy turns that into a NullPointerException for
        // a primitive return type, so only calls with object or void results can pass through it.
        ActionEvent session = (ActionEvent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ActionEvent.class}, (proxy, method, args) -> null);
        // AnimatorConnection and Binder are inner classes, hence the qualified new. The
        // connection's callback does nothing, and onServiceConnected gets a null component name
        // and a Binder from a Robolectric-built IntentContext wrapping the proxy session.
        app.new AnimatorConnection(callbacks -> { })
                .onServiceConnected(null, Robolectric.setupService(IntentContext.class).new Binder(session));
        welcome.findViewById(R.id.user_type_business_button).performClick();
        Intent registration = shadowOf(welcome).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), registration.getComponent().getClassName());
        // The extra is read under its string key. If it were missing, data would be null and the
        // next line would throw.
        PaymentDetails data = registration.getParcelableExtra("EXTRA_REGISTRATION_DATA");
        assertEquals(AccountType.BUSINESS, data.accountType);
    }

    @Test
    public void noOpensTheDownloadPageOfTheOtherApp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.welcome_no_button).performClick();
        // The no button starts a plain view intent rather than a chooser, so the next started
        // activity is that intent itself.
        Intent browser = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.appvendor.example/download-nieuwe-app", browser.getDataString());
    }

    @Test
    public void anOpenerThatAsksForTheBackButtonGetsAnUpButtonThatCloses() {
        // setup takes the activity through create, start and resume with this launching intent.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent().putExtra("SHOW_BACK_BUTTON_EXTRA", true)).setup().get();
        // DISPLAY_HOME_AS_UP is one bit of the display options, so it is tested by masking rather
        // than by equality.
        assertTrue((welcome.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // onNavigateUp reports true when it handles the press, and handling it here finishes the
        // activity.
        assertTrue(welcome.onNavigateUp());
        assertTrue(welcome.isFinishing());
    }
}
