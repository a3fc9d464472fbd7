/*
 * Checks how a scanned text is recognised as an action link and how the query after its action id
 * becomes the action's data.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A scanned action link: its action id is found and the rest of its query is the action's data.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeepLinksTest {

    @Test
    public void readsActionLink() {
        // The data keeps its percent-encoding: AB%2012 comes back as written.
        String link = "https://bank.example/app/action?actionid=sign-42&ref=AB%2012&amount=10.50";
        assertTrue(DeepLinks.isActionLink(link));
        assertEquals("ref=AB%2012&amount=10.50", DeepLinks.getActionData(link));
        // A link whose query holds only the action id has no data and yields null, not an empty
        // string.
        assertNull(DeepLinks.getActionData("https://bank.example/app/action?actionid=x"));
    }

    @Test
    public void otherTextIsNoActionLink() {
        assertFalse(DeepLinks.isActionLink("BCD\n002\n1\nSCT"));
        assertFalse(DeepLinks.isActionLink("https://bank.example/app/action?ref=1"));
        // An actionid parameter alone is not enough: a mailto link carrying one is still refused.
        assertFalse(DeepLinks.isActionLink("mailto:a@b.example?actionid=1"));
    }
}
