/*
 * Runnable that marks an AutoCompleteEditText's popup as not showing, but only while that popup
 * view exists and is attached to a window.
 */
package app.model;

import android.os.IBinder;
import android.view.View;

public final class DelayedHideRunnable implements Runnable {

    private AutoCompleteEditText autoCompleteEditText;

    public DelayedHideRunnable(AutoCompleteEditText textView) {
        super();
        this.autoCompleteEditText = textView;
    }

    @Override
    public final void run() {
        AutoCompleteEditText editText = autoCompleteEditText;
        View popup = editText.getPopupView();
        if (popup != null) {
            IBinder windowToken = popup.getWindowToken();
            // A null window token means the popup view is not attached to a window, so the showing
            // flag is left as it is.
            if (windowToken != null) {
                editText.setPopupShowing(false);
            }
        }
    }
}
