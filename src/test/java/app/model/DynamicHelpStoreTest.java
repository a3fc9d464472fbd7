/*
 * Checks the help store's fallback: with nothing received from the server, the help HTML is read
 * from the bundled file.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Help texts come from what the server sent, else from the bundled file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicHelpStoreTest {

    @Test
    public void helpBeforeAnyDynamicHelpComesFromTheBundledFile() {
        Application app = RuntimeEnvironment.getApplication();
        // The account type is set to PRIVATE first; the expected HTML is the private-customer
        // text.
        LocaleContextWrapper.wrap(app, AccountType.PRIVATE);
        assertEquals("<h1>Help</h1><p>Hulp voor particuliere klanten.</p>", new DynamicHelpStore(app).getHelpHtml());
    }
}
