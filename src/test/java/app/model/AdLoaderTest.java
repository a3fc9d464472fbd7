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
 * The banner request (/lsm/ad) run as the service runs its tasks. Its first step reads the bundle under a key
 * that the task's own string cipher decodes with substitution tables the first commit left empty: the job stops
 * there, the service counts a technical error and reports it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdLoaderTest {
    @Test
    public void stopsAtTheHiddenBundleKey() {
        IntentContext service = Robolectric.setupService(IntentContext.class);
        try {
            new AdLoader(service, new Bundle()).run();
            fail("the hidden key can't be decoded");
        } catch (ArrayIndexOutOfBoundsException expected) {
            // the error intent's own keys are hidden as well
        }
        assertEquals(1, service.technicalErrors);
        Throwable reported = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).throwable;
        assertTrue(reported instanceof ArrayIndexOutOfBoundsException);
        assertEquals("roundFunction", reported.getStackTrace()[0].getMethodName());
        assertTrue(Arrays.stream(reported.getStackTrace()).anyMatch(e -> e.getClassName().startsWith("app.model.AdLoader")));
    }
}
