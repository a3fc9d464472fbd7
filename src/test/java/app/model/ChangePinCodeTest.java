package app.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The PIN change of the settings hub: the current PIN, then a new one that must pass the simple-PIN
 * rule, then its confirmation, which must repeat it; then the hub starts writing the new PIN (its key lives in the
 * device key store, which Robolectric lacks). Back from it returns to the hub's overview. The hub itself stops
 * at its hidden actions on resume.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class ChangePinCodeTest {

    private static ActivityController<AccountActions> hub() {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        DynamicFeatureManager features = new DynamicFeatureManager(app, settings);
        TestSessions.install((proxy, method, args) -> method.getName().equals("getTransitioning") ? features
                : method.getName().endsWith("Settings") ? settings : null);
        return Robolectric.buildActivity(AccountActions.class).create().start();
    }

    @Test
    public void theHubTakesTheCurrentPinThenANewOneThatIsNotSimpleAndItsConfirmation() throws Exception {
        AccountActions hub = hub().get();
        hub.setTextAppearance();
        type(hub, "");
        assertEquals("Pincode wijzigen", hub.getTitle().toString()); // on a phone the first step names the bar too
        hub.onBackPressed(); // the step's back is its dialog's, which goes back to the hub's overview
        assertNull(hub.getCurrentFragment());
        hub.setTextAppearance();

        type(hub, "24680");
        assertTrue(hub.getCurrentFragment() instanceof PinCodeFragment);
        assertEquals("Voer een pincode in die niet makkelijk te raden is", instruction(hub));
        type(hub, "11121");
        assertEquals(hub.getString(2131886865), instruction(hub));
        type(hub, "19283");
        assertEquals("Voer je nieuwe pincode nog een keer in", instruction(hub));
        type(hub, "19238");
        assertEquals(hub.getString(2131886862), instruction(hub));
        assertNull(ShadowDialog.getLatestDialog());
        type(hub, "19283");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    // On a tablet the steps stand in a dialog beside the overview; the typed PIN goes to the dialog's step.
    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void onATabletTheDialogsStepsTakeTheCurrentPinANewOneAndItsConfirmation() {
        AccountActions hub = hub().get();
        hub.setTextAppearance();
        type(hub, "24680");
        assertEquals("Voer een pincode in die niet makkelijk te raden is", instruction(hub));
        assertNull(ShadowDialog.getLatestDialog().findViewById(android.R.id.title));
        type(hub, "19283");
        assertEquals("Voer je nieuwe pincode nog een keer in", instruction(hub));
        type(hub, "19283");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    @Test
    public void theCurrentPinIsKeptInTheSavedState() {
        AccountActions hub = hub().get();
        hub.setTextAppearance();
        type(hub, "24680");
        Bundle state = new Bundle();
        hub.onSaveInstanceState(state);
        assertArrayEquals("24680".toCharArray(), state.getCharArray("EXTRA_PREVIOUS_VALUE"));
    }

    // Turned, the step asks for the current PIN again (the session reached it while its screen started).
    @Test
    public void aTurnedHubStillAsksForTheCurrentPin() {
        ActivityController<AccountActions> controller = hub();
        controller.get().setTextAppearance();
        controller.get().getSupportFragmentManager().executePendingTransactions();
        Bundle state = new Bundle();
        controller.saveInstanceState(state).stop().destroy();
        AccountActions turned = Robolectric.buildActivity(AccountActions.class).create(state).start().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Voer je huidige pincode in", instruction(turned));
    }

    @Test
    public void pausingTheHubCancelsTheWriteOfTheNewPin() {
        List<Runnable> writes = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(writes::add);
        ActivityController<AccountActions> controller = hub();
        AccountActions hub = controller.get();
        hub.setTextAppearance();
        type(hub, "24680");
        type(hub, "19283");
        type(hub, "19283");
        controller.pause();
        // A write that is not cancelled runs, reaches the key store and reports to the paused hub.
        writes.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    private static void type(AccountActions hub, String digits) {
        hub.getSupportFragmentManager().executePendingTransactions();
        int[] keys = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};
        for (char digit : digits.toCharArray()) {
            hub.getCurrentFragment().requireView().findViewById(keys[digit - '0']).performClick();
        }
        hub.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle(); // a dialog's steps change in its own fragment manager
    }

    private static String instruction(AccountActions hub) {
        return ((TextView) hub.getCurrentFragment().requireView().findViewById(R.id.view_instruction_textView)).getText().toString();
    }
}
