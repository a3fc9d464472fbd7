/*
 * Keeps only the application context of the given context, and throws if either the context or its
 * application context is null.
 */
package app.model;

import android.content.Context;
import com.google.android.gms.common.internal.Preconditions;

public final class ContextHolder {

    final Context appContext;

    public ContextHolder(Context context) {
        Preconditions.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        appContext = applicationContext;
    }
}
