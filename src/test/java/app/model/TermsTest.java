package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The terms screen shows the terms of the account's kind from the assets; its buttons wait
 * for the page, and the answer goes to the host. The host stands in for AccountActions, whose
 * resume stops at its hidden receiver actions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class TermsTest {

    public static class Host extends AppBaseActivity implements TermsFragment.TermsListener {
        List<String> answers = new ArrayList<>();
        public void write(boolean accepted, String text) { answers.add(accepted + ":" + text); }
    }

    @Test
    public void theTermsLoadAndTheAnswerGoesToTheHost() throws Exception {
        TestSessions.install((proxy, method, args) -> null);

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        TermsFragment terms = TermsFragment.newInstance(AccountType.PRIVATE, true);
        host.showFragment(terms);
        host.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();

        WebView web = host.findViewById(R.id.termsWebView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("particuliere klanten"));
        Button accept = host.findViewById(R.id.action_accept);
        assertFalse(accept.isEnabled());
        android.view.ViewGroup page = (android.view.ViewGroup) web.getParent(); // the answer follows the terms it answers
        assertTrue(page.indexOfChild((android.view.View) accept.getParent()) > page.indexOfChild(web));
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/");
        assertTrue(accept.isEnabled());
        accept.performClick();
        assertEquals(List.of("true:" + host.getString(2131887914)), host.answers);
    }
}
