package app.model;

import android.os.AsyncTask;
import java.util.concurrent.ThreadPoolExecutor;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric runs this before each test (found through META-INF/services): the app's static state that an earlier
 * test leaves in the shared sandbox goes back to where a new process starts it, so tests pass in any order.
 * It runs before the main looper is emptied, so it first waits for the background loads (CursorLoader) that an earlier
 * test left running: their results are posted and then dropped, instead of reaching that test's screens in this one.
 */
public class FreshStatics implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ThreadPoolExecutor loads = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.nanoTime() + 10_000_000_000L; // a load that never ends holds the next test 10 s at most
        while ((loads.getActiveCount() > 0 || !loads.getQueue().isEmpty()) && System.nanoTime() < end) Thread.yield();
        DialogHelper.currentDialog = null;
        DialogHelper.shownDialog = null;
        ReflectionHelpers.setStaticField(DialogHelper.class, "progressDialog", null);
        ReflectionHelpers.setStaticField(AccountText.class, "cachedLocale", null);
        ContextProvider.getInstance().activitySource = null;
    }
}
