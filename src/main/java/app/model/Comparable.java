package app.model;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's fragments: a DialogFragment (so it can also be shown as a dialog) that the
 * hosting activity asks first when back is pressed.
 */
public abstract class Comparable extends DialogFragment {

    /**
     * @return true when this fragment has handled the back press.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Sets the arguments, under the name some callers use.
     */
    public void setCheckable(android.os.Bundle arguments) {
        setArguments(arguments);
    }
}
