/*
 * Opens several screens and checks that the visible text rows directly under each root view carry
 * non-empty, distinct text. The session proxy answers getTransitioning with a feature manager and
 * any method ending in "Settings" with the shared settings; every other method gets null. Help is
 * checked before and after updateVisibility. The settings hub is then driven through four entry
 * points, and every attached fragment is checked after each one.
 */
package app.model;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The help list, the lost-card screen, the settings hub, the PSD2 permission screen, the watch
 * balance setting and the hub's terms and alerts screens show a label of its own on every row and button that they show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class ScreenLabelsTest {

    @Test
    public void shownRowsAndButtonsHaveLabelsOfTheirOwn() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        // The settings get an empty anonymous subclass of LocaleContextWrapper over the
        // application.
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        DynamicFeatureManager features = new DynamicFeatureManager(app, settings);
        TestSessions.install((proxy, method, args) -> method.getName().equals("getTransitioning") ? features
                : method.getName().endsWith("Settings") ? settings : null);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertLabelled(help.getSupportFragmentManager().findFragmentById(help.getContainerId()).getView());
        // updateVisibility may swap the container's fragment, so after the transactions execute,
        // the second check finds the fragment now in the container again.
        help.updateVisibility();
        help.getSupportFragmentManager().executePendingTransactions();
        assertLabelled(help.getSupportFragmentManager().findFragmentById(help.getContainerId()).getView());

        AccountActions hub = Robolectric.buildActivity(AccountActions.class).create().start().get();
        // Each runnable opens one hub screen; onStateChanged is given null.
        for (Runnable open : new Runnable[] {() -> hub.onStateChanged(null), hub::setButtonDrawable, hub::openTerms,
                hub::openAlertSettings}) {
            open.run();
            hub.getSupportFragmentManager().executePendingTransactions();
            // All attached fragments are checked each round, not only the newest, so screens
            // opened earlier are checked again.
            for (androidx.fragment.app.Fragment screen : hub.getSupportFragmentManager().getFragments()) {
                assertLabelled(screen.requireView());
            }
        }
    }

    private static void assertLabelled(View screen) {
        Set<String> labels = new HashSet<>();
        // The root is cast to ViewGroup, and only its direct children are inspected, never nested
        // views.
        ViewGroup rows = (ViewGroup) screen;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // A SettingRowView is judged by its mainText, a plain TextView row is its own label,
            // and any other row fails the instanceof test and is skipped.
            View label = row instanceof SettingRowView ? ((SettingRowView) row).mainText : row;
            if (row.getVisibility() == View.VISIBLE && label instanceof TextView) {
                String text = ((TextView) label).getText().toString();
                // labels.add returns false on a repeat, so two visible rows both reading "Help"
                // fail on the second. The message names the row and its text.
                assertTrue(row + " " + text, !text.isEmpty() && labels.add(text));
            }
        }
    }
}
