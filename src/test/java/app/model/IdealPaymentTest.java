package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.Button;
import android.widget.TextView;

import java.math.BigDecimal;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The iDEAL payment is signed on its own signing screen, picked by its action type (AuthScreenChoiceTest
 * shows it through an authentication screen, where it stops at its hidden receiver actions).
 * The confirmation screen shows the outcome and hands the choice and the optional e-mail address to its host; no
 * screen of the files shows it or implements its callback, so the host here stands in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class IdealPaymentTest {

    public static class Host extends AppBaseActivity implements IdealConfirmationFragment.ConfirmCallback {
        String email;
        Boolean success;
        ErrorAction.Target target;
        public void onConfirm(String email, boolean success, ErrorAction.Target target) {
            this.email = email;
            this.success = success;
            this.target = target;
        }
    }

    @Test
    public void confirmationHandsTheChoiceAndTheCheckedEmailToTheHost() {
        ProfileRecord2 payment = new ProfileRecord2();
        payment.amount = new BigDecimal("12.50");
        payment.toAccount = "NL91ABNA0417164300";
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.showFragment(IdealConfirmationFragment.newInstance(payment, false, "Betaald", "Gelukt", ErrorAction.SUCCESS_TO_MERCHANT));
        host.getSupportFragmentManager().executePendingTransactions();
        assertEquals("Betaald", ((TextView) host.findViewById(R.id.ideal_state_message_title)).getText().toString());
        Button finish = host.findViewById(R.id.fragment_ideal_confirmation_finishButton);
        assertEquals(host.getString(R.string.ideal_action_merchant), finish.getText().toString());

        SettingRowView emailToggle = host.findViewById(R.id.fragment_ideal_email_onoff);
        // The row shows its switch; the address field waits, hidden, until it is turned on.
        assertEquals(android.view.View.VISIBLE, emailToggle.toggle.getVisibility());
        assertEquals(android.view.View.GONE, host.findViewById(R.id.fragment_ideal_email_input).getVisibility());
        emailToggle.toggle.setChecked(true);
        assertEquals("E-mailadres", ((EmailInputView) host.findViewById(R.id.fragment_ideal_email_input)).editText.getHint().toString());
        finish.performClick();
        assertNull("an empty address is refused", host.success);

        ((EmailInputView) host.findViewById(R.id.fragment_ideal_email_input)).setEmailAddress(" jan@example.nl ");
        finish.performClick();
        assertEquals("jan@example.nl", host.email);
        assertEquals(Boolean.TRUE, host.success);
        assertEquals(ErrorAction.Target.MERCHANT, host.target);
    }
}
