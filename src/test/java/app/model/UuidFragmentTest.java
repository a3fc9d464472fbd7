package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Job 7.5: one page per registered device; each page heads its text with the device's UUID.
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class UuidFragmentTest {

    @Test
    public void pagePerDeviceShowsItsUuid() {
        LauncherActivity2 activity = Robolectric.buildActivity(LauncherActivity2.class).setup().get();
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "uuid"});
        cursor.addRow(new Object[] {1, "0f3c-11"});
        cursor.addRow(new Object[] {2, "7a21-42"});
        UuidCursorAdapter adapter = new UuidCursorAdapter((BaseFragment) activity.getCurrentFragment(), cursor);
        assertEquals(2, adapter.getItemCount());
        UuidFragment page = (UuidFragment) adapter.createFragment(1);
        activity.showFragment(page);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(page.isResumed());
        TextView header = (TextView) ((ViewGroup) ((ViewGroup) page.getView()).getChildAt(0)).getChildAt(0);
        assertEquals(activity.getString(2131887870) + "7a21-42", header.getText().toString());
    }
}
