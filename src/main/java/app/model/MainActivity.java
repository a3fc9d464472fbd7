package app.model;

import android.os.Bundle;

import nl.snsbank.snsbankieren.R;

/**
 * The overview screen (the OVERVIEW tab of the bottom navigation), where the splash sends a known
 * user. It hosts the main menu.
 */
public class MainActivity extends MainScreenActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            addFragment(MainMenuFragment.newInstance());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Told when the user confirms a dialog shown over the overview.
     */
    public interface DialogCallback {
        void onDialogClick();
    }
}
