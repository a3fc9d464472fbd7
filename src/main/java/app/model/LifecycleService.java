/*
 * Each activity callback takes a wrapped activity and a timestamp. Save-instance-state takes a
 * BundleReceiver instead of a Bundle. setProperty takes an origin, a name, a wrapped value and a
 * create flag.
 */
package app.model;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The measurement service as the client's lifecycle and property tasks see it. */
interface LifecycleService {
    /**
     * Only this callback also receives a Bundle.
     */
    void onActivityCreated(IObjectWrapper activity, Bundle bundle, long timestamp);

    void onActivityStarted(IObjectWrapper activity, long timestamp);

    void onActivityResumed(IObjectWrapper activity, long timestamp);

    void onActivityPaused(IObjectWrapper activity, long timestamp);

    void onActivityStopped(IObjectWrapper activity, long timestamp);

    void onActivitySaveInstanceState(IObjectWrapper activity, BundleReceiver receiver, long timestamp);

    void onActivityDestroyed(IObjectWrapper activity, long timestamp);

    void setProperty(String origin, String name, IObjectWrapper value, boolean create, long timestamp);
}
