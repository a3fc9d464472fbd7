/*
 * Queued task that tells the lifecycle service an activity was created. It passes the activity
 * through ObjectWrapper and a trimmed copy of the extras bundle. It is built on the listener's
 * client, so ClientTask records its times at construction and runs execute() only while that
 * client has not failed.
 */
package app.model;

import com.google.android.gms.common.internal.Preconditions;

final class ActivityCreatedTask extends ClientTask {
    final android.app.Activity activity;
    final android.os.Bundle extras;
    final ActivityLifecycleListener owner;

    ActivityCreatedTask(ActivityLifecycleListener lifecycleCallbacks, android.os.Bundle bundle, android.app.Activity activity) {
        super(lifecycleCallbacks.permission, true);
        this.owner = lifecycleCallbacks;
        this.extras = bundle;
        this.activity = activity;
    }

    @Override
    final void execute() {
        android.os.Bundle bundle;
        // Pass on only the screen service entry of the extras
        if (this.extras != null) {
            // A non-null extras always gives a non-null bundle, possibly empty, while null extras
            // stay null.
            bundle = new android.os.Bundle();
            if (this.extras.containsKey("com.google.app_measurement.screen_service")) {
                Object obj = this.extras.get("com.google.app_measurement.screen_service");
                // A value of any other type under that key is dropped.
                if (obj instanceof android.os.Bundle) {
                    bundle.putBundle("com.google.app_measurement.screen_service", (android.os.Bundle) obj);
                }
            }
        } else {
            bundle = null;
        }
        ((LifecycleService) Preconditions.checkNotNull(this.owner.permission.service)).onActivityCreated(com.google.android.gms.dynamic.ObjectWrapper.wrap(this.activity), bundle, this.endTime);
    }
}
