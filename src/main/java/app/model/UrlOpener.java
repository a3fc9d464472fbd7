package app.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;

/**
 * Opens URLs in another app through a view intent started from the current activity.
 */
public class UrlOpener implements UrlLauncher {
    private static final String TAG = UrlOpener.class.getSimpleName();

    private ServiceHelper helper;

    public UrlOpener() {
        helper = ServiceHelper.getInstance();
    }

    /**
     * Tries to open the provided {@code url} within an Intent.
     *
     * @param url {@code String} value of the URL to be opened
     * @return boolean indicating the result of the operation: true if successful, false otherwise
     */
    @Override
    public final boolean openUrl(final String url) {
        final ContextProvider.ActivitySource activitySource = ContextProvider.getInstance().activitySource;
        // With no activity source or no current activity, nothing is launched and false is
        // returned.
        Context context = activitySource == null ? null : activitySource.getCurrentActivity();

        if (context == null) {
            MobileCore.log(LoggingMode.DEBUG, TAG, String.format("%s (current activity), could not open URL %s", "Unexpected Null Value", url));
            return false;
        }

        // Null, empty and whitespace-only URLs are rejected before any intent is built.
        if (UrlOpener.isUrlInvalid(url)) {
            MobileCore.log(LoggingMode.DEBUG, TAG, "Could not open URL - URL was not provided");
            return false;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // The intent is started from an activity context, so no new-task flag is set.
            context.startActivity(intent);
        } catch (final Exception e) {
            // Any failure to start, such as no app handling the URI, is logged and returned as
            // false instead of thrown.
            MobileCore.log(LoggingMode.DEBUG, TAG, "Could not open an Intent with URL");
            return false;
        }

        return true;
    }

    private static boolean isUrlInvalid(String url) {
        return url == null || url.trim().isEmpty();
    }

}
