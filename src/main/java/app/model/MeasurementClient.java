/*
 * Holds the state that measurement tasks share: a single-thread executor that runs them in
 * submission order, a clock, the current service and a failure flag. Constructing it registers
 * activity lifecycle callbacks on the application, which drive the tasks.
 */
package app.model;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the measurement tasks one after another against the service. */
final class MeasurementClient {
    final Clock clock = DefaultClock.getInstance();
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * volatile, so a service swapped on one thread is seen by tasks on the executor thread.
     */
    volatile LifecycleService service;
    volatile boolean failed;

    MeasurementClient(Application application, LifecycleService service) {
        this.service = service;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
    }

    static void access$300(MeasurementClient client, ClientTask task) {
        client.executor.execute(task);
    }

    static void access$500(MeasurementClient client, Exception e, boolean fatal, boolean report) {
        // The OR-assignment makes failure sticky: once a fatal error has set the flag, later
        // non-fatal errors never clear it.
        client.failed |= fatal;
        if (report) {
            Log.w("MeasurementClient", "Error with data collection. Data lost.", e);
        }
    }
}
