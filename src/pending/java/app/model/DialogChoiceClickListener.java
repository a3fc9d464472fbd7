/*
 * Records the selected date-range choice when a dialog item is tapped. The choice index is fixed
 * when the listener is built, and the dialog's own item index is ignored.
 */
package app.model;

import android.content.DialogInterface;

public final class DialogChoiceClickListener implements DialogInterface.OnClickListener {
    private DateRangeChoiceListener listener;
    private int choice;

    public DialogChoiceClickListener(DateRangeChoiceListener dateRangeChoiceListener, int i) {
        this.listener = dateRangeChoiceListener;
        this.choice = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Passes the stored choice, not the which argument, to the fragment reached through the
        // given listener.
        DateRangeFragment.setSelectedChoice(this.listener.dateRangeFragment, this.choice);
    }
}
