/*
 * A ClientTask that passes an activity's save-instance-state event to the owner's permission
 * service, with the activity wrapped by ObjectWrapper, the bundle receiver and the task's endTime.
 */
package app.model;

import com.google.android.gms.common.internal.Preconditions;

final class SaveInstanceStateTask extends ClientTask {
    final ActivityLifecycleListener owner;
    final android.app.Activity activity;
    final BundleReceiver receiver;

    SaveInstanceStateTask(ActivityLifecycleListener listener, android.app.Activity activity, BundleReceiver receiver) {
        super(listener.permission, true);
        this.owner = listener;
        this.activity = activity;
        this.receiver = receiver;
    }

    @Override
    final void execute() {
        // checkNotNull throws if the service is still null, so the task fails here instead of
        // calling nothing.
        Preconditions.checkNotNull(this.owner.permission.service).onActivitySaveInstanceState(com.google.android.gms.dynamic.ObjectWrapper.wrap(this.activity), this.receiver, this.endTime);
    }
}
