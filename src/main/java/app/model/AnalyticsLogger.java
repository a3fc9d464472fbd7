package app.model;

import android.os.Bundle;

/**
 * Interface to log analytics data
 */
public interface AnalyticsLogger {
    
    /**
     * Reports one event with its origin, name, parameters and timestamp.
     */
    void logEvent(String origin, String event, Bundle params, long timeStamp);
}
