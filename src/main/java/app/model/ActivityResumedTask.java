/*
 * Task that reports an activity resume to the service held by the listener's permission object. It
 * passes the wrapped activity and this task's endTime.
 */
package app.model;

import com.google.android.gms.common.internal.Preconditions;

final class ActivityResumedTask extends ClientTask {
    final ActivityLifecycleListener owner;
    final android.app.Activity activity;

    ActivityResumedTask(ActivityLifecycleListener listener, android.app.Activity activity) {
        super(listener.permission, true);
        this.owner = listener;
        this.activity = activity;
    }

    @Override
    final void execute() {
        // checkNotNull throws when the service is unset, so it must be set before execute runs.
        Preconditions.checkNotNull(this.owner.permission.service).onActivityResumed(com.google.android.gms.dynamic.ObjectWrapper.wrap(this.activity), this.endTime);
    }
}
