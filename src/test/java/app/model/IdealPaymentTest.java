package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 4.7: the iDEAL payment is signed on its own signing screen, picked by its action type for a logged-in user.
 * The screen's receivers listen for actions the code keeps hidden, so it stops as it is created.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class IdealPaymentTest {

    public static class Host extends AppBaseActivity implements IdealPaymentFragment.Listener {
        public void onActionSelected(String actionId) { }
    }

    @Test
    public void idealScreenFitsTheIdealActionOnlyWhenLoggedIn() {
        assertTrue(SigningActivity.isApplicable(IdealPaymentFragment.class, ActionType.SUBMIT_IDEAL_PAYMENT, true));
        assertFalse(SigningActivity.isApplicable(IdealPaymentFragment.class, ActionType.SUBMIT_IDEAL_PAYMENT, false));
        assertFalse(SigningActivity.isApplicable(IdealPaymentFragment.class, ActionType.SUBMIT_PAYMENT, true));
    }

    @Test
    public void idealScreenCarriesThePaymentAndStopsAtItsHiddenActions() {
        ProfileRecord2 payment = new ProfileRecord2();
        payment.transactionId = "t1";
        IdealPaymentFragment screen = IdealPaymentFragment.newInstance(payment, null, "a1");
        assertEquals("a1", screen.getFragmentArguments().getString("ACTION_ID_EXTRA"));
        assertEquals("t1", ((ProfileRecord2) screen.getFragmentArguments().getParcelable("IDEAL_PAYMENT_EXTRA")).transactionId);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.showFragment(screen);
        try {
            host.getSupportFragmentManager().executePendingTransactions();
            fail("the receivers' action names are hidden");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }
}
