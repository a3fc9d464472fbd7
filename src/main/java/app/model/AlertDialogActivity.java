/*
 * Shows error dialogs from an activity base class. Each public error method goes through
 * showErrorDialog, which waits for runWithEvent to hand over a ToolbarCallbacks event. It then
 * looks up the title and body strings in the event's help store and builds the dialog with
 * DialogHelper. It attaches the optional listener to the positive button, dismisses any progress
 * indicator and shows the dialog. performServiceCall uses the same runWithEvent hook to pass the
 * event to a caller's ServiceCall.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

// Display an alert dialog on top of an activity
public abstract class AlertDialogActivity extends BottomNavActivity {

    static {
        new ConstructorTag((byte) 0);
    }

    public final void showFactorError(final int bodyCode, String titleCode) {
        Intrinsics.checkNotNullParameter(titleCode, "");
        showErrorDialog(bodyCode, titleCode, null);
    }

    protected void showErrorDialog(final int bodyCode, String titleCode, final DialogInterface.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(titleCode, "");
        final AlertDialogActivity self = this;
        runWithEvent(new MarketingApplication.ActionListener() {
            @Override
            public final void onAction(ToolbarCallbacks event) {
                Intrinsics.checkNotNullExpressionValue(event, "");
                // Indexes 0 and 1 are both read below, so the returned array must hold at least
                // two entries or this throws.
                String[] resStrings = event.getHelpStore().getErrorMessages(bodyCode, titleCode);
                Activity activity = (Activity) self;
                DialogInterface.OnClickListener clickListener = listener;
                DialogHelper.DialogBuilder builder = DialogHelper.create(activity, resStrings[0], resStrings[1], false);
                AlertDialog.Builder alertBuilder = builder.alertBuilder;
                // The DialogBuilder holds either alertBuilder or fallbackBuilder, and the button
                // goes on whichever is present; a null listener still gives a button that just
                // dismisses the dialog.
                if (alertBuilder != null) {
                    alertBuilder.setPositiveButton(2131887726, clickListener);
                } else {
                    builder.fallbackBuilder.setPositiveButton(2131887726, clickListener);
                }
                DialogHelper.dismissProgress(activity, true);
                DialogHelper.show(activity, builder);
            }
        });
    }

    /**
     * This passes an empty title code and no listener, so the button only closes the dialog.
     */
    public void showError(final int bodyCode) {
        showErrorDialog(bodyCode, "", null);
    }

    public final void showErrorWithListener(final int bodyCode, final DialogInterface.OnClickListener listener) {
        // Unlike showError, a null listener is rejected here before any dialog work is queued.
        Intrinsics.checkNotNullParameter(listener, "");
        showErrorDialog(bodyCode, "", listener);
    }

    // Runs the call once the app's service is bound.
    protected final void performServiceCall(final MarketingApplication.ServiceCall call) {
        runWithEvent(event -> call.call((ToolbarCallbacks) event));
    }

    public static final class ConstructorTag {
        private ConstructorTag() {
        }

        public ConstructorTag(byte b) {
            this();
        }
    }
}
