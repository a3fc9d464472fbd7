package app.model;

import android.app.Activity;

final class SaveInstanceStateTask extends ClientTask {
    final ActivityLifecycleListener owner;
    final Activity activity;
    final BundleReceiver receiver;

    SaveInstanceStateTask(ActivityLifecycleListener listener, Activity activity, BundleReceiver receiver) {
        super(listener.permission, true);
        this.owner = listener;
        this.activity = activity;
        this.receiver = receiver;
    }

    @Override
    final void execute() {
        Checks.Nulls.requireNonNull(this.owner.permission.service).onActivitySaveInstanceState(com.google.android.gms.dynamic.ObjectWrapper.wrap(this.activity), this.receiver, this.endTime);
    }
}
