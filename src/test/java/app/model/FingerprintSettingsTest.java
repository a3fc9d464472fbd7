package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

import nl.snsbank.snsbankieren.R;

/**
 * Job 1.10: choosing ON or OFF on the fingerprint settings screen asks the host to turn fingerprint
 * login on or off; the fingerprint dialog stops at its hidden argument key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FingerprintSettingsTest {

    @Test
    public void choosingAnOptionAsksTheHostToTurnFingerprintLoginOnOrOff() {
        List<Boolean> requests = new ArrayList<>();
        FingerprintSettingsFragment fragment = FingerprintSettingsFragment.newInstance();
        fragment.listener = new FingerprintSettingsFragment.Listener() {
            @Override public void setHasDecor(boolean hasDecor) { requests.add(hasDecor); }
            @Override public void onScreenSelected(ActivityCallbacks.Screen screen) { }
            @Override public void onSignatureSelected(Signature signature) { }
        };
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(fragment.getLayoutRes(), null);

        fragment.onViewCreated(view, null);
        SingleChoiceGroup group = view.findViewById(R.id.fragment_fingerprint_setting_row_group);
        assertEquals(R.id.fragment_fingerprint_enabled, group.checkedId);
        assertEquals(0, requests.size());

        group.select(R.id.fragment_fingerprint_disabled);
        group.select(R.id.fragment_fingerprint_enabled);
        assertEquals(List.of(false, true), requests);
        assertEquals(null, FingerprintSettingsFragment.Option.fromId(View.NO_ID));
    }

    @Test
    public void theDialogStopsAtItsHiddenArgumentKey() {
        assertThrows(RuntimeException.class, () -> FingerprintDialogFragment.newInstance("alias"));
    }
}
