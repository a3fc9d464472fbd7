/*
 * Builds ChallengeActivity without creating it, calls its completion and cancel paths directly,
 * and reads the result code through the Robolectric shadow. A separate case creates it with action
 * id and challenge extras. That case expects an ArrayIndexOutOfBoundsException, thrown after a
 * progress dialog is already showing.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A signing screen's callbacks end the challenge flow with RESULT_OK; cancelling ends it with
 * RESULT_CANCELED. Starting the flow itself stops at the challenge receiver's hidden broadcast actions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class ChallengeActivityTest {

    @Test
    public void signingCallbacksFinishWithOkAndCancelWithCanceled() {
        // get() without create() gives an activity that never ran onCreate, so the callbacks are
        // checked apart from the start of the flow.
        ChallengeActivity completed = Robolectric.buildActivity(ChallengeActivity.class).get();
        ((SetUserLimitDialog.Listener) completed).onCompleted();
        assertTrue(completed.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(completed).getResultCode());

        ChallengeActivity cancelled = Robolectric.buildActivity(ChallengeActivity.class).get();
        cancelled.finishCanceled();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }

    @Test
    public void aChallengeShowsProgressAndStopsAtItsReceiversHiddenActions() {
        Intent challenge = new Intent().putExtra("ACTION_ID_EXTRA", "A-42").putExtra("CHALLENGE_EXTRA", "c0ffee");
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> Robolectric.buildActivity(ChallengeActivity.class, challenge).create());
        // This check runs after the exception, so the progress dialog must be shown in onCreate
        // before the failing step.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }
}
