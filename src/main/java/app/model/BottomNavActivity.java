package app.model;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ActionBarController;
import nl.snsbank.snsbankieren.R;

/**
 * Base of the screens of the bottom navigation (see NavSection) and of the flows that stack
 * their screens in R.id.fragmentContainer.
 */
public abstract class BottomNavActivity extends AppBaseActivity {
    private PinPadView pinPadView;

    /**
     * Screens of a tab show the bar: a tab per section, this screen's selected; choosing one
     * opens the section that its label names.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavSection current = getCurrentTabId();
        if (current != null) {
            BottomNavigationView bar = findViewById(R.id.bottom_navigation);
            for (NavSection section : NavSection.values()) {
                bar.getMenu().add(0, section.ordinal(), 0, section.titleRes).setIcon(section.iconRes);
            }
            bar.setSelectedItemId(current.ordinal());
            bar.setOnItemSelectedListener(item -> {
                TabInfo tab = new TabInfo();
                tab.label = item.getTitle();
                navigateTo(NavSection.fromTab(this, tab));
                return true;
            });
            // The tab already shown stays as it is, with what was typed on it.
            bar.setOnItemReselectedListener(item -> { });
            bar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends this flow with the given result for the caller that started it.
     */
    public final void deliverResult(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The tab of the bottom navigation this screen belongs to; null for screens outside the tabs.
     */
    public NavSection getCurrentTabId() {
        return null;
    }

    /**
     * Switches to the section's tab: its screen opens in place of this one.
     */
    public void navigateTo(NavSection section) {
        navigateTo(section, null, true);
    }

    /**
     * Opens the section's screen with the given extras (e.g. EXTRA_NAVIGATE_TO_FRAGMENT); when
     * closeCurrent is false this screen stays below it, so back returns here.
     */
    public void navigateTo(NavSection section, Bundle extras, boolean closeCurrent) {
        Intent intent = new Intent(this, section.activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        if (closeCurrent) {
            finish();
        }
    }

    /**
     * The pin pad that gets the hardware key-ups (digits and delete); null for none.
     */
    public void setPinPadView(PinPadView pinPadView) {
        this.pinPadView = pinPadView;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (pinPadView != null && pinPadView.onKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * The action bar's home button, or null when the theme shows no action bar.
     */
    public ActionBarController getActionBarController() {
        return getActionBar() != null ? new ActionBarController(getActionBar()) : null;
    }

    public final ToolbarCallbacks getAccountController() {
        return getToolbarCallbacks();
    }

    /**
     * Back from a screen of the flow: drops the current screen.
     */
    public void showSummaryFragmentAction() {
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Shows the screen as the first of the stack, dropping the screens above it.
     */
    public void setRootScreen(ScreenFragment screen) {
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        replaceFragment(screen);
    }

    /**
     * Shows the screen on top of the current one; back returns to it.
     */
    public void openScreen(ScreenFragment screen) {
        showFragment(screen, null);
    }

    /**
     * Like openScreen, under a tag that names both the screen and its back stack entry, so the
     * screen can be found and popped by that tag.
     */
    public void showTooManyRegistrations(ScreenFragment screen, String tag) {
        showFragment(screen, tag);
    }

    /**
     * Shows the signing screen that AuthActivityBase picked as the first of the flow.
     */
    public void showAuthFragment(Comparable fragment) {
        replaceFragment(fragment);
    }

    /**
     * Runs the step that starts the authentication once the app's service is bound.
     */
    public void runBeforeAuthentication(MarketingApplication.ActionListener listener) {
        runWithEvent(listener);
    }

    public void showRequest(ActivityCallbacks.Request request) {
        request.dialog.show();
    }

    /**
     * A dialog button that tells the app's receivers the action and closes the screen.
     */
    public static final class ActionClickListener implements DialogInterface.OnClickListener {
        private final Activity activity;
        private final String action;

        public ActionClickListener(Activity activity, String action) {
            this.activity = activity;
            this.action = action;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            LocalBroadcasts.getInstance(activity).sendBroadcast(new Intent(action));
            activity.finish();
        }
    }
}
