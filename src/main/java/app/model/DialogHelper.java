package app.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

// Builds and shows the app's alert dialogs and its one progress dialog.
public final class DialogHelper {
    // The alert dialog on screen; cleared when it is dismissed.
    public static Dialog currentDialog;
    public static Dialog shownDialog;
    private static ProgressDialog progressDialog;

    private DialogHelper() {
    }

    // An alert with a title and a message, built with the compat builder in an AppCompat activity, else with the
    // platform builder. Callers add buttons to whichever of the two is set.
    public static final class DialogBuilder {
        public final AlertDialog.Builder builder;
        public final AlertDialog.Builder platformBuilder;
        public final AlertDialog.Builder alertBuilder;
        public final AlertDialog.Builder alertDialogBuilder;
        public final AlertDialog.Builder frameworkBuilder;
        public final AlertDialog.Builder read;
        public final CompatBuilder compatBuilder;
        public final CompatBuilder fallbackBuilder;
        public final CompatBuilder write;

        DialogBuilder(Context context, CharSequence title, CharSequence message, boolean cancelable) {
            if (context instanceof AppCompatActivity) {
                builder = null;
                compatBuilder = new CompatBuilder(context);
                compatBuilder.setTitle(title).setMessage(message).setCancelable(cancelable);
            } else {
                builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable);
                compatBuilder = null;
            }
            platformBuilder = alertBuilder = alertDialogBuilder = frameworkBuilder = read = builder;
            fallbackBuilder = write = compatBuilder;
        }

        public static final class CompatBuilder extends androidx.appcompat.app.AlertDialog.Builder {
            CompatBuilder(Context context) {
                super(context);
            }

            public CompatBuilder setPositive(int text, DialogInterface.OnClickListener listener) {
                setPositiveButton(text, listener);
                return this;
            }

            public CompatBuilder RemoteActionCompatParcelizer(int text, DialogInterface.OnClickListener listener) {
                return setPositive(text, listener);
            }
        }

        Dialog create() {
            return builder != null ? builder.create() : compatBuilder.create();
        }
    }

    public static DialogBuilder create(Context context, CharSequence title, CharSequence message, boolean cancelable) {
        return new DialogBuilder(context, title, message, cancelable);
    }

    public static DialogBuilder create(Context context, int title, int message, boolean cancelable) {
        return create(context, context.getString(title), context.getString(message), cancelable);
    }

    // Shows the built dialog, unless the activity is going away.
    public static void show(Context context, DialogBuilder dialog) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Dialog shown = dialog.create();
        shown.setOnDismissListener(d -> {
            DialogDismissListener.INSTANCE.onDismiss(d);
            if (currentDialog == d) {
                currentDialog = null;
            }
        });
        currentDialog = shownDialog = shown;
        shown.show();
    }

    // A message with an OK button.
    public static void showMessage(Context context, CharSequence title, CharSequence message) {
        DialogBuilder dialog = create(context, title, message, true);
        if (dialog.builder != null) {
            dialog.builder.setPositiveButton(2131887726, null);
        } else {
            dialog.compatBuilder.setPositiveButton(2131887726, null);
        }
        show(context, dialog);
    }

    public static void showMessage(Context context, int title, int message) {
        showMessage(context, context.getString(title), context.getString(message));
    }

    // A dialog with an OK and a cancel button.
    public static void showConfirmDialog(Context context, int title, int message, DialogInterface.OnClickListener positive,
            DialogInterface.OnClickListener negative, boolean cancelable) {
        show(context, title, message, 2131887726, 2131887663, positive, negative, cancelable);
    }

    // A dialog with two buttons of the given texts; a button without a listener only closes the dialog.
    public static void show(Context context, int title, int message, int positiveText, int negativeText,
            DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative, boolean cancelable) {
        DialogBuilder dialog = create(context, title, message, cancelable);
        if (dialog.builder != null) {
            dialog.builder.setPositiveButton(positiveText, positive).setNegativeButton(negativeText, negative);
        } else {
            dialog.compatBuilder.setPositiveButton(positiveText, positive).setNegativeButton(negativeText, negative);
        }
        show(context, dialog);
    }

    // The progress dialog, one at a time; a second call only changes its texts.
    public static void showProgress(Context context, CharSequence title, CharSequence message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setTitle(title);
            progressDialog.setMessage(message);
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        progressDialog = ProgressDialog.show(context, title, message, true, false);
    }

    // Closes the progress dialog. With immediately false it is left to close with its activity's window if that
    // is already going away.
    public static void dismissProgress(Context context, boolean immediately) {
        ProgressDialog dialog = progressDialog;
        progressDialog = null;
        if (dialog != null && dialog.isShowing()
                && (immediately || !(context instanceof Activity) || !((Activity) context).isFinishing())) {
            dialog.dismiss();
        }
    }

    // Back closes the progress dialog first, then the activity.
    public static void handleBackPressed(Activity activity) {
        if (progressDialog != null && progressDialog.isShowing()) {
            dismissProgress(activity, true);
        } else {
            activity.finish();
        }
    }

    // Whether Google Play services are there, from the library.
    public static int isGooglePlayServicesAvailable(Context context, int minVersion) {
        return GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context, minVersion);
    }

    public static boolean isPlayServicesPossiblyUpdating(Context context, int errorCode) {
        return GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(context, errorCode);
    }

    public static boolean isUserRecoverableError(int errorCode) {
        return GooglePlayServicesUtilLight.isUserRecoverableError(errorCode);
    }

    public static String getErrorString(int errorCode) {
        return GooglePlayServicesUtilLight.getErrorString(errorCode);
    }

    public static int getApkVersion(Context context) {
        return GooglePlayServicesUtilLight.getApkVersion(context);
    }

    public static void cancelAvailabilityErrorNotifications(Context context) {
        GooglePlayServicesUtilLight.cancelAvailabilityErrorNotifications(context);
    }
}
