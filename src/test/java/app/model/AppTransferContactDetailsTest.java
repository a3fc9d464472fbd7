package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 1.11: the app transfer's contact details step shows the user's phone numbers and email
 * addresses from the session's transfer request and lets the user go on or change them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class AppTransferContactDetailsTest {

    /** Hosts the step as the transfer activity does; the session's state is a stand-in. */
    public static class Host extends AppBaseActivity implements ContactDetailsFragment.Callbacks {
        final app.StateEngine state = new app.StateEngine();
        final List<Object> calls = new ArrayList<>();

        @Override
        public ToolbarCallbacks getToolbarCallbacks() {
            return (ActionEvent) Proxy.newProxyInstance(getClassLoader(), new Class<?>[] {ActionEvent.class},
                    (proxy, method, args) -> method.getName().equals("getStateEngine") ? state : null);
        }

        @Override
        public void onEditContactDetails() {
            calls.add("edit");
        }

        @Override
        public void onResult(NavigationResult result) {
            calls.add(result);
        }

        void show() {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, ContactDetailsFragment.newInstance()).commitNow();
        }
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
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AppTransferRequest.ContactDetails details = new AppTransferRequest.ContactDetails();
        details.phoneNumbers = Arrays.asList(entry("+31 6 12345678", true), entry("020-1234567", false),
                entry("+44 20 7946 0000", false));
        details.emailAddresses = Arrays.asList(entry("jan@example.nl", true));
        host.state.appTransferRequest.contactDetails = details;
        host.show();

        String phones = text(host, R.id.contactDetailsPhoneNumbersContent);
        assertTrue(phones, phones.startsWith("06-12 34 56 78 "));
        assertTrue(phones, phones.contains("\n020-12 34 56 7\n+44 20 79 46 00 00"));
        assertEquals("jan@example.nl", text(host, R.id.contactDetailsEmailAddressesContent));
        assertEquals(host.getString(2131886168), text(host, R.id.contactDetailsContent));

        host.findViewById(R.id.app_transfer_contact_details_next_button).performClick();
        assertTrue(host.calls.get(0) instanceof NavigationResult.NextStep);
        host.findViewById(R.id.app_transfer_edit_contact_details_button).performClick();
        assertEquals("edit", host.calls.get(1));
    }

    @Test
    public void withoutContactDetailsTheyCanOnlyBeAdded() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.show();

        assertEquals(host.getString(2131886165), text(host, R.id.contactDetailsContent));
        host.findViewById(R.id.app_transfer_add_contact_details_button).performClick();
        assertEquals(Arrays.asList("edit"), host.calls);
    }

    @Test
    public void theTransferActivityStopsOnTheHiddenNameOfItsScreenExtra() {
        Intent start = new Intent().putExtra("EXTRA_FORCE_APP_TRANSFER", true);
        StringIndexOutOfBoundsException stop = assertThrows(StringIndexOutOfBoundsException.class,
                () -> Robolectric.buildActivity(app.SplashActivity.class, start).create());
        assertTrue(java.util.Arrays.stream(stop.getStackTrace()).anyMatch(f -> f.getMethodName().equals("decodeString")));
    }
}
