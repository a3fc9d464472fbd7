/*
 * Drives the app transfer activity through its steps. Host subclasses it so that onCreate survives
 * a StringIndexOutOfBoundsException and its toolbar callbacks hand out a test-owned StateEngine
 * and ChatSettings. Each test sets fields on that state, presses the business button, then calls
 * step to run pending fragment work and read the screen shown. The tests check which fragment each
 * state picks, how contact details are formatted, and where the edit, add, next, back and open-app
 * buttons lead.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app transfer (app.SplashActivity) picks its step from the session's transfer state; the contact
 * details step shows the user's phone numbers and email addresses and goes on or lets the user change them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class AppTransferContactDetailsTest {

    /** The transfer activity itself, begun past the hidden name of its screen extra; the session's state is a stand-in. */
    public static class Host extends app.SplashActivity {
        /**
         * Tests change its fields before onBusinessButtonClicked, so the step that is chosen
         * reflects them.
         */
        final app.StateEngine state = new app.StateEngine();
        ChatSettings settings;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // setup() runs create through resume, so without this catch the exception would abort
            // it before any test could use the activity.
            try {
                super.onCreate(savedInstanceState);
            } catch (StringIndexOutOfBoundsException hidden) {
                // its layout and screen stack are set up; the screen extra's name is hidden
            }
        }

        @Override
        public ToolbarCallbacks getToolbarCallbacks() {
            if (settings == null) {
                settings = new ChatSettings(this, new LocaleContextWrapper(this) { });
            }
            // Every call builds a new proxy, but all share the same state and settings, so changes
            // made through one are seen by the next. getStateEngine gets state, methods returning
            // ChatSettings get settings, and all others get null.
            return (ActionEvent) Proxy.newProxyInstance(getClassLoader(), new Class<?>[] {ActionEvent.class},
                    (proxy, method, args) -> method.getName().equals("getStateEngine") ? state
                            : method.getReturnType() == ChatSettings.class ? settings : null);
        }

        /**
         * Fragment changes are posted to the main looper; idling it first makes getCurrentFragment
         * return the step just reached rather than the one before it.
         */
        ScreenFragment step() {
            shadowOf(Looper.getMainLooper()).idle();
            return getCurrentFragment();
        }
    }

    private static Host host() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Set after setup, so each test starts from a registered user unless it overrides this, as
        // theStepFollowsTheTransferState does.
        host.state.registered = true;
        return host;
    }

    private static ContactEntry entry(String text, boolean preferred) {
        ContactEntry entry = new ContactEntry();
        entry.text = text;
        entry.isPreferred = preferred;
        return entry;
    }

    private static String text(Host host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void phoneNumbersAreShownSplitAndNextGoesOn() {
        Host host = host();
        AppTransferRequest.ContactDetails details = new AppTransferRequest.ContactDetails();
        details.phoneNumbers = Arrays.asList(entry("+31 6 12345678", true), entry("020-1234567", false),
                entry("+44 20 7946 0000", false));
        details.emailAddresses = Arrays.asList(entry("jan@example.nl", true));
        host.state.appTransferRequest.contactDetails = details;
        host.onBusinessButtonClicked();
        assertTrue(host.step() instanceof ContactDetailsFragment);

        String phones = text(host, R.id.contactDetailsPhoneNumbersContent);
        // The preferred +31 number is shown in national form, 06 and then pairs, followed by a
        // space and more text before the line break. The other numbers keep their prefix and have
        // the rest of their digits paired, so 020-1234567 becomes 020-12 34 56 7.
        assertTrue(phones, phones.startsWith("06-12 34 56 78 "));
        assertTrue(phones, phones.contains("\n020-12 34 56 7\n+44 20 79 46 00 00"));
        assertEquals("jan@example.nl", text(host, R.id.contactDetailsEmailAddressesContent));
        assertEquals(host.getString(2131886168), text(host, R.id.contactDetailsContent));

        // Editing adds a fragment under CHANGE_CONTACT_DETAILS_TAG, and back removes it again so
        // that the next button can be pressed.
        host.findViewById(R.id.app_transfer_edit_contact_details_button).performClick();
        host.step();
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("CHANGE_CONTACT_DETAILS_TAG"));
        host.onBackPressed();
        host.step();
        host.findViewById(R.id.app_transfer_contact_details_next_button).performClick();
        assertTrue(host.step() instanceof AppTransferFragment);
    }

    @Test
    public void aShortPhoneNumberIsShownWhole() {
        Host host = host();
        AppTransferRequest.ContactDetails details = new AppTransferRequest.ContactDetails();
        details.phoneNumbers = Arrays.asList(entry("112", true));
        details.emailAddresses = Arrays.asList(entry("jan@example.nl", true));
        host.state.appTransferRequest.contactDetails = details;
        host.onBusinessButtonClicked();
        assertTrue(host.step() instanceof ContactDetailsFragment);
        // Three digits give nothing to pair, so the number is shown as entered.
        assertTrue(text(host, R.id.contactDetailsPhoneNumbersContent).startsWith("112"));
    }

    @Test
    public void backFromTheTransferStepGoesToTheStepBefore() {
        Host host = host();
        AppTransferRequest.ContactDetails details = new AppTransferRequest.ContactDetails();
        details.phoneNumbers = Arrays.asList(entry("0612345678", true));
        details.emailAddresses = Arrays.asList(entry("jan@example.nl", true));
        host.state.appTransferRequest.contactDetails = details;
        host.onBusinessButtonClicked();
        host.step();
        host.findViewById(R.id.app_transfer_contact_details_next_button).performClick();
        assertTrue(host.step() instanceof AppTransferFragment);

        // Back walks the steps in reverse: first to the contact details, then, with no step before
        // that, out to MainActivity.
        host.onBackPressed();
        assertTrue(host.step() instanceof ContactDetailsFragment);
        host.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutContactDetailsTheyCanOnlyBeAdded() {
        Host host = host();
        // contactDetails is left unset, so the screen shows a different text from the one with
        // details and offers the add button, which opens settings under the same tag as editing.
        host.onBusinessButtonClicked();
        host.step();

        assertEquals(host.getString(2131886165), text(host, R.id.contactDetailsContent));
        host.findViewById(R.id.app_transfer_add_contact_details_button).performClick();
        assertTrue(host.step() instanceof SettingsContactInformationFragment);
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("CHANGE_CONTACT_DETAILS_TAG"));
    }

    @Test
    public void theStepFollowsTheTransferState() {
        Host host = host();
        host.state.registered = false;
        host.onBusinessButtonClicked();
        assertTrue(host.step() instanceof TooManyRegistrationsFragment);
        // Its one button says it goes on.
        assertEquals("Verder", text(host, R.id.app_transfer_too_many_registrations_button));

        // Each case uses a fresh host so that no field leaks between cases; digicode and debit
        // card set together lead to DigicodeFragment, so digicode wins.
        host = host();
        host.state.digicode = "123456";
        host.state.debitCard = "1234";
        // Creates settings so that its keyValue can be set before the step reads the user name
        // from it.
        host.getToolbarCallbacks();
        host.settings.keyValue = new KeyValueRecord2();
        host.settings.keyValue.value = "jansen";
        host.onBusinessButtonClicked();
        assertTrue(host.step() instanceof DigicodeFragment);
        assertEquals("Gebruikersnaam", text(host, R.id.digicodeUsernameLabel));
        assertEquals("jansen", text(host, R.id.digicodeUsername));

        host = host();
        host.state.debitCard = "1234";
        host.onBusinessButtonClicked();
        assertTrue(host.step() instanceof DebitCardFragment);
    }

    @Test
    public void withTheNewAppInstalledTheFirstStepOpensIt() {
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.mobileapp";
        launcher.activityInfo.name = "com.example.mobileapp.Main";
        // Registers a launcher only for this package, so the open-app button's intent must name
        // it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(
                Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.mobileapp"), launcher);
        Host host = host();
        host.setRootScreen(ContactDigicodeFragment.newInstance(false));
        host.step();

        host.findViewById(R.id.app_transfer_open_app_button).performClick();
        assertEquals("com.example.mobileapp", shadowOf(host).getNextStartedActivity().getPackage());
    }

    @Test
    public void theTransferActivityStopsOnTheHiddenNameOfItsScreenExtra() {
        // Unlike Host, the plain activity does not catch the exception, so create throws; the
        // trace must contain a frame named decodeString, so an index error from elsewhere fails
        // the test.
        Intent start = new Intent().putExtra("EXTRA_FORCE_APP_TRANSFER", true);
        StringIndexOutOfBoundsException stop = assertThrows(StringIndexOutOfBoundsException.class,
                () -> Robolectric.buildActivity(app.SplashActivity.class, start).create());
        assertTrue(java.util.Arrays.stream(stop.getStackTrace()).anyMatch(f -> f.getMethodName().equals("decodeString")));
    }
}
