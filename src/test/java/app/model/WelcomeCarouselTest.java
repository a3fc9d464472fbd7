package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The carousel screen hides the action bar (its pages bring their own buttons), then reads its mode from
 * an extra whose name is a hidden string: started as the help tab starts it, it stops there, as the code does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class WelcomeCarouselTest {

    @Test
    public void carouselStopsAtItsHiddenModeExtra() {
        ActivityController<LauncherActivity3> controller = Robolectric.buildActivity(LauncherActivity3.class);
        try {
            controller.create();
            fail("the mode's extra name is hidden");
        } catch (NullPointerException expected) {
            assertEquals("forState", expected.getStackTrace()[0].getMethodName());
        }
        assertFalse(controller.get().getActionBar().isShowing());
    }
}
