package app.model;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 7.4: each row of the lost debit card screen goes to its host: block the card, request a new one, emergency
 * cash. The host stands in for HelpActivity, which doesn't build yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class LostDebitCardFragmentTest {

    public static class Host extends AppBaseActivity implements LostDebitCardFragment.Callbacks {
        StringBuilder calls = new StringBuilder();
        public void onBlockCard() { calls.append("block "); }
        public void onEmergencyCashInfo() { calls.append("cash "); }
        public void onRequestNewCard() { calls.append("new "); }
    }

    @Test
    public void rowsGoToTheHost() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LostDebitCardFragment lost = (LostDebitCardFragment) LostDebitCardFragment.newInstance();
        host.showFragment(lost);
        host.getSupportFragmentManager().executePendingTransactions();
        View view = lost.getView();
        assertEquals(View.VISIBLE, view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_lost_debit_card_block).getVisibility());
        view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_lost_debit_card_block).performClick();
        view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_lost_debit_card_request_debit_card).performClick();
        view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_lost_debit_card_emergency_cash_info).performClick();
        assertEquals("block new cash ", host.calls.toString());
    }
}
