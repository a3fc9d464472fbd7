package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 11.3: the help tab hands its rows to the host that lists them. Its view reads the session the
 * app's service hands over, which the running app can't bind (the service's action is hidden), so it
 * stops there. The host here stands in for HelpActivity, which doesn't build yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class HelpFragmentTest {

    public static class Host extends AppBaseActivity implements HelpFragment.Listener {
        String last;
        public void updateContentHeight() { last = "security"; }
        public void updateForceShowIcon() { last = "carrousel"; }
        public void applyPrimaryBackground() { last = "question"; }
        public void updateSplitBackground() { last = "faq"; }
        public void updateTitle() { last = "chat"; }
        public void updateVisibility() { last = "debitPassLost"; }
    }

    @Test
    public void rowsGoToHostAndViewStopsWithoutSession() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        HelpFragment help = (HelpFragment) HelpFragment.newInstance();
        host.showFragment(help);
        try {
            host.getSupportFragmentManager().executePendingTransactions();
            fail("no session is bound");
        } catch (NullPointerException expected) {
            assertNull(host.getToolbarCallbacks());
            assertEquals("onViewCreated", expected.getStackTrace()[0].getMethodName());
        }
        assertSame(host, help.activity);
        new CancelClickListener3(help).onClick(null);
        assertEquals("chat", host.last);
        new AdapterClickListener(help).onClick(null);
        assertEquals("faq", host.last);
    }

    @Test(expected = ClassCastException.class)
    public void hostMustBeAListener() {
        LauncherActivity2 host = Robolectric.buildActivity(LauncherActivity2.class).setup().get();
        host.showFragment(new HelpFragment());
        host.getSupportFragmentManager().executePendingTransactions();
    }
}
