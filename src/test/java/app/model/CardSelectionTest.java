package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 9.4: the card step of opening an account shows the card rows the product allows, and continue hands the
 * chosen card to the host: the standard card, or the personal one once its row is checked. The host stands in for CreateAccountActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class CardSelectionTest {

    public static class Host extends AppBaseActivity implements CardSelectionFragment2.Listener, CardSelectionFragment3.Listener {
        List<AccountInfo.CardType> chosen = new ArrayList<>();
        public void onCardSelected(AccountInfo.CardType card) { chosen.add(card); }
        public void onNextPressed() { }
        public void onSelectionFinished() { }
    }

    @Test
    public void allowedRowsShowAndContinueHandsOverTheCard() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ArrayList<AccountInfo.CardType> allowed = new ArrayList<>(List.of(AccountInfo.CardType.STANDARD_CARD,
                AccountInfo.CardType.PERSONAL_CARD));
        CardSelectionFragment step = CardSelectionFragment.newInstance(AccountInfo.CardType.STANDARD_CARD, allowed, "Jan", "Betaalrekening");
        host.showFragment(step);
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        View rows = step.getChildFragmentManager().findFragmentByTag("CHILDFRAGMENT_TAG").getView();
        SettingRowView standard = rows.findViewById(nl.snsbank.snsbankieren.R.id.view_signup_product_feature_card_row);
        SettingRowView personal = rows.findViewById(nl.snsbank.snsbankieren.R.id.view_signup_product_feature_card_personal_row);
        // Without "no card" the standard card is a given, so only the personal card is offered.
        assertEquals(View.GONE, standard.getVisibility());
        assertEquals(View.VISIBLE, personal.getVisibility());

        View next = step.getView().findViewById(nl.snsbank.snsbankieren.R.id.view_signup_cardSelection_normal_next_button);
        next.performClick();
        assertEquals(AccountInfo.CardType.STANDARD_CARD, host.chosen.get(0));
        personal.setChecked(true);
        next.performClick();
        assertTrue(host.chosen.contains(AccountInfo.CardType.PERSONAL_CARD));
    }
}
