/*
 * Drives a Robolectric activity through its whole lifecycle while a MeasurementClient is built on
 * the application, and checks which calls reach a recording LifecycleService fake and in what
 * order. The fake appends one string per call to a shared list, answers the save-state call with a
 * bundle of its own and throws on destroy. Each test drains the client's executor by shutting it
 * down and awaiting termination before asserting, so every queued task has run. The second test
 * queues a task while the client is marked failed and has no service, then expects it not to reach
 * a service set afterwards.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Activity lifecycle callbacks become measurement tasks that reach the service in order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeasurementLifecycleTest {
    /**
     * Each entry is the callback name, a colon and the activity's simple class name, while
     * setProperty entries take the form origin.name=value; JUnit makes a fresh test instance per
     * method, so the list starts empty in each test.
     */
    private final List<String> calls = new ArrayList<>();

    private final LifecycleService service = new LifecycleService() {
        void record(String name, IObjectWrapper activity) {
            // Unwraps the wrapper back to the Activity; a wrapper holding any other object would
            // fail this cast.
            calls.add(name + ":" + ((Activity) ObjectWrapper.unwrap(activity)).getClass().getSimpleName());
        }

        public void onActivityCreated(IObjectWrapper a, Bundle bundle, long t) {
            // The bundle's keys are recorded so the test sees which keys the client passes on; the
            // expected list holds only the screen_service key, although the saved bundle also held
            // other.
            record("created" + new ArrayList<>(bundle.keySet()), a);
        }

        public void onActivityStarted(IObjectWrapper a, long t) { record("started", a); }

        public void onActivityResumed(IObjectWrapper a, long t) { record("resumed", a); }

        public void onActivityPaused(IObjectWrapper a, long t) { record("paused", a); }

        public void onActivityStopped(IObjectWrapper a, long t) { record("stopped", a); }

        public void onActivitySaveInstanceState(IObjectWrapper a, BundleReceiver receiver, long t) {
            record("saved", a);
            Bundle state = new Bundle();
            state.putString("screen", "home");
            // The bundle handed back through the receiver should end up in the activity's
            // out-state, where the test later reads screen=home.
            receiver.send(state);
        }

        public void onActivityDestroyed(IObjectWrapper a, long t) {
            record("destroyed", a);
            // Throws on purpose so the test can check that a failing service call still leaves
            // client.failed false.
            throw new IllegalStateException("service gone");
        }

        public void setProperty(String origin, String name, IObjectWrapper value, boolean create, long t) {
            // For the task queued in the first test this records app.user=7.
            calls.add(origin + "." + name + "=" + ObjectWrapper.unwrap(value));
        }
    };

    @Test
    public void lifecycleReachesServiceInOrder() throws Exception {
        MeasurementClient client = new MeasurementClient(RuntimeEnvironment.getApplication(), service);
        Bundle saved = new Bundle();
        saved.putString("other", "x");
        saved.putBundle("com.google.app_measurement.screen_service", new Bundle());
        // The saved bundle carries an unrelated key plus the screen_service bundle; create, start
        // and resume then fire the first three callbacks.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create(saved).start().resume();
        Bundle out = new Bundle();
        // Robolectric's controller runs saveInstanceState before stop here, so the expected order
        // has saved between paused and stopped.
        controller.pause().saveInstanceState(out).stop().destroy();
        // Hands the property task to the client after all lifecycle tasks were queued, so its
        // entry comes last.
        MeasurementClient.access$300(client, new SetPropertyTask(client, "app", "user", 7, true));
        // Shutdown lets queued tasks finish but refuses new ones; awaiting termination blocks up
        // to five seconds so every task has reached the service before the asserts.
        client.executor.shutdown();
        client.executor.awaitTermination(5, TimeUnit.SECONDS);

        assertEquals(List.of("created[com.google.app_measurement.screen_service]:Activity", "started:Activity", "resumed:Activity", "paused:Activity",
                "saved:Activity", "stopped:Activity", "destroyed:Activity", "app.user=7"), calls);
        assertEquals("home", out.getString("screen"));
        // the failing destroyed call is reported, not fatal
        assertFalse(client.failed);
    }

    @Test
    public void taskWithoutServiceIsSkippedAfterFailure() throws Exception {
        MeasurementClient client = new MeasurementClient(RuntimeEnvironment.getApplication(), null);
        // The client is marked failed before the task is queued, with no service present.
        client.failed = true;
        MeasurementClient.access$300(client, new SetPropertyTask(client, "app", "user", 1, true));
        // The service is set only after the task was queued; the test expects the task still not
        // to reach it.
        client.service = service;
        client.executor.shutdown();
        client.executor.awaitTermination(5, TimeUnit.SECONDS);
        assertEquals(0, calls.size());
    }
}
