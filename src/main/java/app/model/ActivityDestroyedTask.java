/*
 * Queued task that, when run, sends an activity-destroyed event to the lifecycle service of the
 * owning listener's client, wrapping the activity and passing this task's end time.
 */
package app.model;

import com.google.android.gms.common.internal.Preconditions;

import android.app.Activity;

final class ActivityDestroyedTask extends ClientTask {
    final ActivityLifecycleListener owner;
    final Activity activity;

    ActivityDestroyedTask(ActivityLifecycleListener tracker, Activity activity) {
        super(tracker.permission, true);
        this.owner = tracker;
        this.activity = activity;
    }

    @Override
    final void execute() {
        // checkNotNull throws NullPointerException while the client's service field is null, so
        // execute must only run after that service is set.
        LifecycleService proxy = (LifecycleService) Preconditions.checkNotNull(this.owner.permission.service);
        proxy.onActivityDestroyed(com.google.android.gms.dynamic.ObjectWrapper.wrap(this.activity), this.endTime);
    }
}
