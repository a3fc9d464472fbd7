package app.model;

import android.content.DialogInterface;

/**
 * Click listener that passes the correct position to the fragment when clicking on an item
 * of the account picker.
 */
public final class PositionClickListener implements DialogInterface.OnClickListener {

    private int position;
    private AccountPickerFragment fragment;

    /**
     * Creates a new listener. This instance will listen on the clicking
     * of an item in the dialog. It will then pass the position of the clicked item via the
     * provided fragment.
     * @param fragment The fragment that will get the position passed to (after clicking an item)
     * @param position The position that should be passed when this handler is called
     */
    public PositionClickListener(final AccountPickerFragment fragment, final int position) {
        this.fragment = fragment;
        this.position = position;
    }

    /**
     * Event handler called when an item is clicked.
     * @param dialog The dialog triggering this event
     * @param which The position (index) that is clicked
     */
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        fragment.openDetails(position);
    }
}
