package app.model;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric runs this before each test (found through META-INF/services): the app's static state that an earlier
 * test leaves in the shared sandbox goes back to where a new process starts it, so tests pass in any order.
 */
public class FreshStatics implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        DialogHelper.currentDialog = null;
        DialogHelper.shownDialog = null;
        ReflectionHelpers.setStaticField(DialogHelper.class, "progressDialog", null);
        ReflectionHelpers.setStaticField(AccountText.class, "cachedLocale", null);
        ContextProvider.getInstance().activitySource = null;
    }
}
