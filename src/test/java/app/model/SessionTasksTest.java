package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * The status task run as the service runs its tasks. Before anything else it asks the service for the session's
 * state; the service builds the session up to its locale wrapper, a class hidden in the code whose name table is
 * empty: the job stops there, the service counts a technical error and reports it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SessionTasksTest {
    @Test
    public void statusTaskStopsWhereTheSessionIsBuilt() {
        IntentContext service = Robolectric.setupService(IntentContext.class);
        try {
            new IntentLauncher(service, new Bundle()).run();
            fail("the session's hidden class can't be resolved");
        } catch (ArrayIndexOutOfBoundsException expected) {
            // the error intent's own keys are hidden as well
        }
        assertEquals(1, service.technicalErrors);
        Throwable reported = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).throwable;
        assertTrue(reported instanceof ArrayIndexOutOfBoundsException);
        assertTrue(Arrays.stream(reported.getStackTrace()).anyMatch(e -> e.getClassName().equals("app.model.SessionComponents")));
        assertTrue(Arrays.stream(reported.getStackTrace()).anyMatch(e -> e.getClassName().equals("app.model.IntentLauncher")));
    }
}
