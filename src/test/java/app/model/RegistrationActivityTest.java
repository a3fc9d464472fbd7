/*
 * Builds RegistrationActivity against an empty session and checks what still works after onCreate
 * throws. The controller still returns the activity, and its shortcut step and state saving can
 * then be called directly.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Registering a device listens for the session's registration events, whose actions are hidden strings,
 * so the screen stops there in onCreate. Its end, the shortcut step, opens ShortcutActivity in a new task.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class RegistrationActivityTest {

    @Test
    public void stopsAtHiddenEventActionsAndEndsInShortcut() throws Exception {
        TestSessions.install((proxy, method, args) -> null);
        ActivityController<RegistrationActivity> controller = Robolectric.buildActivity(RegistrationActivity.class);
        try {
            // create throws part-way through, but the instance stays reachable through the
            // controller below.
            controller.create();
            fail("the registration event actions are hidden strings");
        } catch (StringIndexOutOfBoundsException expected) {
        }
        RegistrationActivity activity = controller.get();
        activity.handleShortcut();
        Intent shortcut = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShortcutActivity.class.getName(), shortcut.getComponent().getClassName());
        // assertEquals compares the whole flag set, so the intent carries exactly these two flags:
        // a fresh task, with the old one cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, shortcut.getFlags());
        // The registration screen finishes itself after handing over to the shortcut screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stateIsSavedBeforeASignInMethodIsChosen() {
        TestSessions.install((proxy, method, args) -> null);
        ActivityController<RegistrationActivity> controller = Robolectric.buildActivity(RegistrationActivity.class);
        // This is the same failing create as in the test above, written with assertThrows.
        assertThrows(StringIndexOutOfBoundsException.class, controller::create);
        Bundle state = new Bundle();
        // Saving state works on the half-created activity and writes REGISTRATION_SIGNED, even
        // though no sign-in method has been chosen.
        controller.get().onSaveInstanceState(state);
        assertTrue(state.containsKey("REGISTRATION_SIGNED"));
    }
}
