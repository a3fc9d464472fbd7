/*
 * Bridges Application activity callbacks to the measurement client. Each callback wraps the
 * activity, plus its bundle where one is given, in a matching task and hands it to the client
 * through access$300. Saving instance state is the one callback that waits: it blocks for a reply
 * from its task and copies any returned bundle into the outgoing state.
 */
package app.model;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    final MeasurementClient permission;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        MeasurementClient.access$300(this.permission, new ActivityCreatedTask(this, bundle, activity));
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        MeasurementClient.access$300(this.permission, new ActivityStartedTask(this, activity));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        MeasurementClient.access$300(this.permission, new ActivityResumedTask(this, activity));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        MeasurementClient.access$300(this.permission, new ActivityPausedTask(this, activity));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        MeasurementClient.access$300(this.permission, new ActivityStoppedTask(this, activity));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // The receiver is made here so this thread can wait on it after the task is queued and the
        // task can fill it in.
        BundleReceiver output = new BundleReceiver();
        MeasurementClient.access$300(this.permission, new SaveInstanceStateTask(this, activity, output));
        // Merge in whatever state the task hands back.
        Bundle customState = output.awaitBundle(50L);
        // Null comes back when nothing arrived within the wait of 50 passed above, and the
        // system's bundle is then left as it was.
        if (customState != null) {
            bundle.putAll(customState);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        MeasurementClient.access$300(this.permission, new ActivityDestroyedTask(this, activity));
    }

    ActivityLifecycleListener(MeasurementClient tracker) {
        this.permission = tracker;
    }
}
