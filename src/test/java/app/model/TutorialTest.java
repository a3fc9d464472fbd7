/*
 * Starts TutorialActivity through its static launchers from a plain activity, captures the intent
 * Robolectric records and builds the tutorial from it. The tests check five pager pages and five
 * horizontal dots for the first tutorial, and three slides in the intent extra for the second.
 * They also check that the home menu item finishes the activity and that recreating it keeps the
 * pager on the chosen page. The fixed qualifiers give every run the same screen size and density.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The tutorial opens with its slides, one pager page and one indicator dot per slide, and no dialog window. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = BehindCheckApplication.class)
public class TutorialTest {

    @Test
    public void firstTutorialShowsItsFiveSlides() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TutorialActivity.start(caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), started.getComponent().getClassName());

        // The captured intent is the only way into the tutorial here, so whatever the launcher put
        // in its extras reaches the activity.
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, started).setup().get();
        ViewPager2 pager = tutorial.findViewById(R.id.tutorialViewPager);
        assertEquals(5, pager.getAdapter().getItemCount());
        LinearLayout dots = tutorial.findViewById(R.id.tutorialViewPagerIndicator);
        assertEquals(5, dots.getChildCount());
        assertEquals(LinearLayout.HORIZONTAL, dots.getOrientation());
        assertNull(ShadowDialog.getLatestDialog()); // the slides are pages, not dialog windows
    }

    @Test
    public void secondTutorialHasThreeSlides() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The second launcher is checked through its intent alone: the slides travel as a
        // parcelable list extra, and three entries are expected.
        TutorialActivity.startSecondTutorial(caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(3, started.getParcelableArrayListExtra("EXTRA_TUTORIAL_SLIDES").size());
    }

    // The bar's up arrow closes the tutorial, as back does.
    @Test
    public void theUpArrowClosesTheTutorial() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TutorialActivity.start(caller);
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // android.R.id.home is the item id that the action bar's up arrow delivers.
        shadowOf(tutorial).clickMenuItem(android.R.id.home);
        assertTrue(tutorial.isFinishing());
    }

    // Turned, the tutorial stays on the slide shown.
    @Test
    public void aTurnedTutorialStaysOnItsSlide() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TutorialActivity.start(caller);
        ActivityController<TutorialActivity> controller = Robolectric.buildActivity(TutorialActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        ((ViewPager2) controller.get().findViewById(R.id.tutorialViewPager)).setCurrentItem(2, false);

        // recreate replaces the activity with a new instance built from saved state. A current
        // item of 2 on the new pager shows that the page index survived.
        TutorialActivity turned = controller.recreate().get();
        assertEquals(2, ((ViewPager2) turned.findViewById(R.id.tutorialViewPager)).getCurrentItem());
    }
}
