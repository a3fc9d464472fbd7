/*
 * Launcher screen on the bottom-navigation base that shows a TitleFragment on first creation and
 * declines handling only for the value 2.
 */
package app.model;

public final class LauncherActivity2 extends BottomNavActivity {
    @Override
    public final void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        // A non-null bundle means the activity is being recreated, so no second fragment is shown.
        if (bundle == null) {
            TitleFragment.Marker stateListAnimator = TitleFragment.Companion;
            TitleFragment titleFragment = new TitleFragment();
            showFragment(titleFragment);
        }
    }

    @Override
    public final boolean shouldHandle(int i) {
        return 2 != i;
    }
}
