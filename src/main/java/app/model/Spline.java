package app.model;

import android.content.Context;
import android.content.SharedPreferences;

// Settings of one Firebase app, kept in a preferences file named by the app's persistence key.
public final class Spline {
    private final SharedPreferences preferences;
    private final Object publisher;

    public Spline(Context context, String persistenceKey, Object publisher) {
        this.preferences = context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        this.publisher = publisher;
    }
}
