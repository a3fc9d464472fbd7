/*
 * Builds an expandable row around a text view, taps its title twice and checks the content's
 * visibility and the states reported to the listener after each animation.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A tap on the row's title grows or shrinks its content; the listener hears of it once the animation is done. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExpandableRowTest {

    @Test
    public void tapsShowAndHideTheContentAndReportEachChangeAfterItsAnimation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // getTitle is overridden in an anonymous subclass to give the row its title.
        ExpandableRadioButton row = new ExpandableRadioButton(activity) {
            @Override
            protected String getTitle() {
                return "Details";
            }
        };
        TextView content = new TextView(activity);
        content.setText("IBAN NL00 BANK 0123 4567 89");
        row.setContent(content);
        row.setMainText("Details");
        row.setMainTextVisibility(true);
        List<Boolean> reported = new ArrayList<>();
        row.setViewStateChangedListener(reported::add);
        activity.setContentView(row);
        // The first child is the title that the user taps.
        View title = row.getChildAt(0);

        title.performClick();
        assertEquals(View.VISIBLE, row.contentView.getVisibility());
        // The content is shown at once, but the listener is called only when the animation ends.
        assertEquals(0, reported.size());
        // idleFor moves the main looper's clock forward, letting the animation run to its end
        // callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList(true), reported);

        title.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Collapsing is checked after the idle; by then the content is gone and false has been
        // reported.
        assertEquals(View.GONE, row.contentView.getVisibility());
        assertEquals(Arrays.asList(true, false), reported);
    }
}
