package app.model;

import android.content.Context;

public final class ContextHolder {

    final Context appContext;

    public ContextHolder(Context context) {
        ArgumentChecks.Checker.checkNotNull(context);
        // Keeps the application context, never the passed one; both must be non-null.
        Context applicationContext = context.getApplicationContext();
        ArgumentChecks.Checker.checkNotNull(applicationContext);
        appContext = applicationContext;
    }
}
