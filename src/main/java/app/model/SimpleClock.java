/*
 * Callback interface for handling an Intent, an int-keyed readiness check, and job completion.
 */
package app.model;

import android.app.job.JobParameters;
import android.content.Intent;

public interface SimpleClock {
    void handleIntent(Intent intent);

    boolean isReady(int i);

    void jobFinished(JobParameters jobParameters, boolean flag);
}
