package app.model;

/**
 * Base of the screens whose fragments are BaseFragments with a toolbar title.
 */
public abstract class BaseActivity extends BottomNavActivity {

    /**
     * A fragment asks its host to show one of its pages; a host without a screen for the page
     * stays where it is.
     */
    public void handleState(ActivityCallbacks.StateListAnimator page) {
    }
}
