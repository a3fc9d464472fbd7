/*
 * Singleton wrapper that forwards Play services checks to DialogHelper and builds the intents that
 * let the user resolve an availability error. isGooglePlayServicesAvailable folds the "possibly
 * updating" case into status 18. getErrorResolutionIntent maps error codes to a web-or-market,
 * instant-app or market intent, and getErrorResolutionPendingIntent wraps that intent for later
 * launch. setSafeClickListener is a separate static helper that debounces view clicks for the
 * fragments here.
 */
package app.model;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public class PlayServicesHelper {
    /**
     * Shared instance; the class keeps no instance state, so every caller gets the same behaviour.
     */
    public static final PlayServicesHelper INSTANCE = new PlayServicesHelper();
    public static final int CLIENT_VERSION_CODE = 12451000;

    public static PlayServicesHelper getInstance() {
        return INSTANCE;
    }

    public final void cancelNotifications(Context context) {
        DialogHelper.cancelAvailabilityErrorNotifications(context);
    }

    public final int getApkVersion(Context context) {
        return DialogHelper.getApkVersion(context);
    }

    /**
     * Format is "gcore_<client version>-<trackingId>-<package>-<versionCode>". A part is left empty when
     * trackingId is empty, context is null or the package lookup fails. Example: trackingId "x", package "a.b",
     * versionCode 7 gives "gcore_12451000-x-a.b-7".
     */
    private static String buildKey(Context context, String trackingId) {
        StringBuilder sb = new StringBuilder();
        sb.append("gcore_");
        sb.append(CLIENT_VERSION_CODE);
        sb.append("-");
        if (!TextUtils.isEmpty(trackingId)) {
            sb.append(trackingId);
        }
        sb.append("-");
        if (context != null) {
            sb.append(context.getPackageName());
        }
        sb.append("-");
        if (context != null) {
            try {
                RendererProvider rendererProvider = RendererProvider.INSTANCE;
                PackageHelper packageHelper2 = rendererProvider.getPackageHelper(context);
                String packageName = context.getPackageName();
                sb.append(packageHelper2.context.getPackageManager().getPackageInfo(packageName, 0).versionCode);
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        return sb.toString();
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return isGooglePlayServicesAvailable(context, CLIENT_VERSION_CODE);
    }

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        int status = DialogHelper.isGooglePlayServicesAvailable(context, minApkVersion);
        // The status from DialogHelper is replaced by 18 whenever DialogHelper reports the service
        // may be updating, so callers see one code for that case whatever the raw status was.
        return DialogHelper.isPlayServicesPossiblyUpdating(context, status) ? 18 : status;
    }

    public final boolean isPlayServicesPossiblyUpdating(Context context, int errorCode) {
        return DialogHelper.isPlayServicesPossiblyUpdating(context, errorCode);
    }

    @Deprecated
    public final Intent getErrorResolutionIntent(int errorCode) {
        // Passes no context and no tracking id, so the instant-app branch is never taken and the
        // key reads "gcore_12451000---", with empty tracking, package and version parts.
        return getErrorResolutionIntent(null, errorCode, null);
    }

    public Intent getErrorResolutionIntent(Context context, int errorCode, String trackingId) {
        // Codes 1 and 2 give an instant-app intent when the context is an instant app, otherwise a
        // web-or-market intent tagged with buildKey. Code 3 gives a plain market intent, and any
        // other code gives null.
        if (errorCode == 1 || errorCode == 2) {
            return (context == null || !ContextUtils.isInstantApp(context)) ? IntentFactory.createWebOrMarketIntent("com.google.android.gms", buildKey(context, trackingId)) : IntentFactory.createInstantAppIntent();
        }
        if (errorCode != 3) {
            return null;
        }
        return IntentFactory.createMarketIntent("com.google.android.gms");
    }

    /**
     * Null whenever the code has no resolution intent.
     */
    public PendingIntent getErrorResolutionPendingIntent(Context context, int errorCode, int requestCode) {
        Intent errorResolutionIntent = getErrorResolutionIntent(context, errorCode, null);
        if (errorResolutionIntent == null) {
            return null;
        }
        // The request code tells apart pending intents for the same intent, so callers that need
        // distinct ones must pass distinct codes.
        return PendingIntent.getActivity(context, requestCode, errorResolutionIntent, 134217728);
    }

    public String getErrorString(int errorCode) {
        return DialogHelper.getErrorString(errorCode);
    }

    public boolean isUserRecoverableError(int errorCode) {
        return DialogHelper.isUserRecoverableError(errorCode);
    }

    public static void setSafeClickListener(View view, Function1<? super View, ?> function1) {
        Intrinsics.checkParameterIsNotNull((Object) view, "");
        Intrinsics.checkParameterIsNotNull(function1, "");
        // Holds the time of the last handled click in a mutable box that the anonymous listener
        // can update. Starting at 0 lets the first click through.
        Ref.LongRef clickTimestamp = new Ref.LongRef();
        clickTimestamp.element = 0L;
        view.setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public final void onClick(View clickedView) {
                // Clicks within 750 ms of the last handled click are ignored.
                if (System.currentTimeMillis() > clickTimestamp.element + 750) {
                    Intrinsics.checkExpressionValueIsNotNull((Object) clickedView, "");
                    function1.invoke(clickedView);
                    // The timestamp is taken after the callback returns, so the window starts when
                    // handling ends and a slow callback makes it longer.
                    clickTimestamp.element = System.currentTimeMillis();
                    return;
                }
                try {
                    Resources resources = view.getResources();
                    Intrinsics.checkExpressionValueIsNotNull((Object) clickedView, "");
                    resources.getResourceEntryName(clickedView.getId());
                } catch (Resources.NotFoundException unused) {
                    Intrinsics.checkExpressionValueIsNotNull((Object) clickedView, "");
                    clickedView.getId();
                }
            }
        });
    }
}
