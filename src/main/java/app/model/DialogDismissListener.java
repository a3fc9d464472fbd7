/*
 * Shared, stateless dismiss handler that clears DialogHelper.shownDialog once a dialog goes away.
 */
package app.model;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

public final class DialogDismissListener implements OnDismissListener {
    /**
     * One shared instance is enough because the listener holds no fields.
     */
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogHelper.shownDialog = null;
    }

    private DialogDismissListener() {
    }
}
