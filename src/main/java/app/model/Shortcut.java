package app.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The app and device details sent with a session, and the dialog texts of an error code.
 */
public final class Shortcut {
    private final Context context;

    public Shortcut(Context context) {
        this.context = context;
    }

    /** The device the app runs on. */
    public static String read() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getName() {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    public String getVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The title and message strings named after the flow and code ({@code <flow>_<code>_title},
     * {@code <flow>_<code>_message}); the general error text where the code has none.
     */
    public String[] getTitleAndMessage(int code, String flow) {
        String name = flow + "_" + code;
        int title = context.getResources().getIdentifier(name + "_title", "string", context.getPackageName());
        int message = context.getResources().getIdentifier(name + "_message", "string", context.getPackageName());
        return new String[] {
                title != 0 ? context.getString(title) : null,
                context.getString(message != 0 ? message : nl.snsbank.snsbankieren.R.string.error_general)
        };
    }
}
