package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings hub shows the fingerprint setting, which reads its stored state through a hidden class.
 * The setting's options go to the hub: on, on a secured device, makes it fetch the session's data for the
 * registration, on an unsecured one it asks to secure the device first; off reads the user's key (hidden too).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class FingerprintSettingsTest {

    private AccountActions hub(List<String> calls) throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        DynamicFeatureManager features = new DynamicFeatureManager(app, settings);
        TestSessions.install((proxy, method, args) -> {
            calls.add(method.getName());
            return method.getName().equals("getTransitioning") ? features
                    : method.getName().endsWith("Settings") ? settings : null;
        });
        return Robolectric.buildActivity(AccountActions.class).create().start().get();
    }

    @Test
    public void theHubShowsTheSettingWhichStopsAtItsHiddenStoredState() throws Exception {
        AccountActions hub = hub(new ArrayList<>());
        hub.goTo(ActivityCallbacks.Screen.FINGERPRINT);
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> hub.getSupportFragmentManager().executePendingTransactions());
        assertTrue(hub.getCurrentFragment() instanceof FingerprintSettingsFragment);
    }

    @Test
    public void theHubTurnsFingerprintLoginOnOnlyOnASecuredDevice() throws Exception {
        List<String> calls = new ArrayList<>();
        AccountActions hub = hub(calls);
        FingerprintSettingsFragment fragment = FingerprintSettingsFragment.newInstance();
        fragment.listener = hub;
        View view = LayoutInflater.from(hub).inflate(fragment.getLayoutRes(), null);
        fragment.onViewCreated(view, null);
        SingleChoiceGroup group = view.findViewById(R.id.fragment_fingerprint_setting_row_group);
        // The two options say which they are (the option's title: on, off).
        assertEquals("Aan/Uit", ((TextView) view.findViewById(R.id.fragment_fingerprint_enabled).findViewById(R.id.view_mainText)).getText()
                + "/" + ((TextView) view.findViewById(R.id.fragment_fingerprint_disabled).findViewById(R.id.view_mainText)).getText());

        // Off reads the user's key through a hidden class.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> group.select(R.id.fragment_fingerprint_disabled));
        group.select(R.id.fragment_fingerprint_enabled);
        assertEquals(hub.getString(2131887641), shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        assertFalse(calls.contains("refresh"));

        shadowOf((KeyguardManager) hub.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        hub.setHasDecor(true);
        assertTrue(calls.contains("refresh"));
    }

    @Test
    public void theVerifiedRegistrationIsTheOneWhoseKeyIsWritten() throws Exception {
        AccountActions hub = hub(new ArrayList<>());
        UafRegistration registration = DeviceKeyRegistrationTest.registration();
        // The registration dialog shows the invoice, whose final challenge is encoded with a hidden charset.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> hub.onVerified(true, false, registration));
        hub.read(true, "pin", "24680".toCharArray());
        assertTrue(registration.keyPolicy instanceof CipherKeyHolder);
    }

    @Test
    public void theDialogStopsAtItsHiddenArgumentKey() {
        assertThrows(RuntimeException.class, () -> FingerprintDialogFragment.newInstance("alias"));
    }
}
