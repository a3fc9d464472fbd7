/*
 * Callable that holds a FirebaseAnalytics instance and, when called, returns the result of read on
 * the object FirebaseAnalytics.zza gives for it.
 */
package app.model;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AnalyticsCallable implements Callable {
    private FirebaseAnalytics analytics;

    @Override
    public final Object call() {
        return FirebaseAnalytics.zza(this.analytics).read();
    }

    public AnalyticsCallable(FirebaseAnalytics firebaseAnalytics) {
        this.analytics = firebaseAnalytics;
    }
}
