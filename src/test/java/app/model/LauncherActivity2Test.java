package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Job 1.15: the splash variant opens on its title screen, a heading over one bulleted line.
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class LauncherActivity2Test {

    @Test
    public void opensOnTitleScreen() {
        LauncherActivity2 activity = Robolectric.buildActivity(LauncherActivity2.class).setup().get();
        BaseFragment current = (BaseFragment) activity.getCurrentFragment();
        assertTrue(current instanceof TitleFragment);
        ViewGroup content = (ViewGroup) ((ViewGroup) current.getView()).getChildAt(0);
        TextView header = (TextView) content.getChildAt(0);
        ViewGroup lines = (ViewGroup) content.getChildAt(1);
        assertEquals(activity.getString(2131887877), header.getText().toString());
        assertEquals("\u2022 " + activity.getString(2131887875), ((TextView) lines.getChildAt(0)).getText().toString());
        // the heading folds the lines away
        header.performClick();
        assertEquals(View.GONE, lines.getVisibility());
        assertFalse(activity.shouldHandle(2));
        assertTrue(activity.shouldHandle(1));
    }
}
