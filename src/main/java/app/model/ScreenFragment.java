package app.model;

import android.os.Bundle;

/**
 * Base of the fragments that activities place as screens.
 */
public abstract class ScreenFragment extends Comparable {

    public final void setScreenArguments(Bundle arguments) {
        setArguments(arguments);
    }
}
