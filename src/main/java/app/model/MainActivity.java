package app.model;

import android.content.Intent;
import android.os.Bundle;

import nl.snsbank.snsbankieren.R;

/**
 * The overview screen (the OVERVIEW tab of the bottom navigation), where the splash sends a known
 * user. It hosts the main menu.
 */
public class MainActivity extends MainScreenActivity implements BaseMenuFragment.Host {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // The splash sends a known user here; without an active session the user logs in first
            ToolbarCallbacks session = getSession();
            addFragment(session != null && session.isSessionActive() ? MainMenuFragment.newInstance() : new app.PinLoginFragment());
            // Sent an account and tab (TransferActivity's scheduled tab), the overview opens its transactions
            if (getIntent().hasExtra("EXTRA_ACCOUNT_REF") && session != null && session.isSessionActive()) {
                startActivity(new Intent(getIntent()).setClass(this, TransactionsActivity.class));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public NavSection getCurrentTabId() {
        return NavSection.OVERVIEW;
    }

    /** The menu's account is loaded and usable: the overview reloads its data. */
    @Override
    public void onAccountCheckable() {
        notifyTabChanged();
    }

    /** The user closed the dialog about an unusable account; a blocked one can't stay here. */
    @Override
    public void onToggle(boolean locked) {
        if (locked) {
            finish();
        }
    }

    /**
     * Told when the user confirms a dialog shown over the overview.
     */
    public interface DialogCallback {
        void onDialogClick();
    }
}
