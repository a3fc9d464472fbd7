package app.model;

import app.ScreenStack;

/**
 * A screen that shows its own screens in a container of its layout.
 */
public interface FragmentHost {

    interface Callback {
    }

    ScreenStack getChildFragmentStack();
}
