package app.model;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ScreenStack;
import nl.snsbank.snsbankieren.R;

/**
 * Base of the app's activities: inflates the layout of getLayoutId(), places fragments in
 * R.id.fragmentContainer, hands back presses to the current BaseFragment and connects to the
 * app's service through MarketingApplication.
 */
public abstract class AppBaseActivity extends HostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        if (!showsToolbar() && getActionBar() != null) {
            getActionBar().hide();
        }
        if (shouldShowBackButton() && getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        onCreate();
    }

    /**
     * True to show the action bar's up button, which closes this screen.
     */
    public boolean shouldShowBackButton() {
        return false;
    }

    @Override
    public boolean onNavigateUp() {
        if (shouldShowBackButton()) {
            finish();
            return true;
        }
        return super.onNavigateUp();
    }

    /**
     * Called at the end of onCreate(Bundle), once the layout is set.
     */
    public void onCreate() {
    }

    public boolean showsToolbar() {
        return hasToolbar();
    }

    public boolean hasToolbar() {
        return true;
    }

    /**
     * False for screens that may open without a logged-in session.
     */
    public boolean requiresSession() {
        return true;
    }

    /** The session the app is bound to, null until its service is connected. */
    public final ToolbarCallbacks getSession() {
        return ((MarketingApplication) getApplication()).getActionEvent();
    }

    /**
     * Called when the feature flags of the session are known.
     */
    public void onFeaturesReady() {
    }

    @Override
    protected void onStart() {
        MarketingApplication application = (MarketingApplication) getApplication();
        // The first started activity brings the app to the foreground: requests that waited for
        // that are dispatched now. Counted before the screens that a turn restores start.
        if (application.acquire() == 1) {
            application.dispatchAll();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        ((MarketingApplication) getApplication()).release();
        super.onStop();
    }

    /**
     * The layout set as content view in onCreate; 0 for none. Subclasses override this under
     * several names, so each form falls back to the next.
     */
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return getLayoutResource();
    }

    /**
     * Screens that name no layout of their own show their fragments in a plain container.
     */
    public int getLayoutResource() {
        return R.layout.activity_main;
    }

    public int getContainerId() {
        return R.id.fragmentContainer;
    }

    /**
     * True on layouts with a second pane (R.id.content_right), as on tablets.
     */
    public boolean isContentRightVisible() {
        return findViewById(R.id.content_right) != null;
    }

    /**
     * True when the device has a connected network.
     */
    public boolean isOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }

    /**
     * Whether this screen handles the given type; screens leave out the types they don't.
     */
    public boolean shouldHandle(int type) {
        return true;
    }

    /**
     * Shows the help for a screen: no screen has a help page of its own, so the help section opens.
     */
    public void handleResult(ActivityCallbacks.Screen screen) {
        startActivity(new Intent(this, NavSection.HELP.activityClass));
    }

    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        ScreenFragment current = getCurrentFragment();
        if (current != null && current.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /*
     * Fragments
     */

    private ScreenStack screenStack;

    /**
     * The screens of this activity, over its fragment manager.
     */
    public final ScreenStack getFragmentStack() {
        if (screenStack == null) {
            screenStack = new ScreenStack(getSupportFragmentManager());
        }
        return screenStack;
    }

    public final ScreenStack getFragmentController() {
        return getFragmentStack();
    }

    public final ScreenStack getPageStack() {
        return getFragmentStack();
    }

    public final FragmentManager setChecked() {
        return getSupportFragmentManager();
    }

    public final FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    public ScreenFragment getCurrentFragment() {
        return (ScreenFragment) getSupportFragmentManager().findFragmentById(getContainerId());
    }

    public void addFragment(androidx.fragment.app.Fragment fragment) {
        addFragment(fragment, null);
    }

    public void addFragment(androidx.fragment.app.Fragment fragment, String tag) {
        addFragment(fragment, getContainerId(), tag);
    }

    public void addFragment(androidx.fragment.app.Fragment fragment, int containerId, String tag) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).commit();
    }

    public void replaceFragment(androidx.fragment.app.Fragment fragment) {
        replaceFragment(fragment, null);
    }

    /**
     * Shows the fragment in place of the current one. Over a screen that stands on the back stack,
     * or over another screen when the change is tagged (a step that back returns from), the change goes
     * on it too (else back would show that screen under this one), in place of an entry under the
     * same tag, so one screen stands there once, or of the top entry when its screen was removed.
     */
    public void replaceFragment(androidx.fragment.app.Fragment fragment, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        androidx.fragment.app.Fragment current = manager.findFragmentById(getContainerId());
        FragmentTransaction transaction = manager.beginTransaction().replace(getContainerId(), fragment, tag);
        if (manager.getBackStackEntryCount() > 0 || tag != null && current != null && !tag.equals(current.getTag())) {
            if (current == null || !current.isAdded()) {
                // The top entry's screen was removed outside the back stack: this one takes its place.
                manager.popBackStack();
            } else if (tag != null) {
                manager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    public void showFragment(androidx.fragment.app.Fragment fragment) {
        if (fragment != null) {
            showFragment(fragment, null);
        }
    }

    public void showFragment(androidx.fragment.app.Fragment fragment, String tag) {
        showFragment(fragment, getContainerId(), tag);
    }

    public void showFragment(androidx.fragment.app.Fragment fragment, int containerId) {
        showFragment(fragment, containerId, null);
    }

    /**
     * Shows the fragment in the given container (a pane of the layout). In the content container
     * the change goes on the back stack when it replaces a screen or stands beside the overview of a
     * layout that shows one (R.id.content_left), so back returns there.
     */
    public void showFragment(androidx.fragment.app.Fragment fragment, int containerId, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment, tag);
        if (containerId == getContainerId() && (getCurrentFragment() != null
                || getSupportFragmentManager().findFragmentById(R.id.content_left) != null)) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    public void replaceFragment(androidx.fragment.app.Fragment fragment, boolean addToBackStack) {
        if (addToBackStack) {
            showFragment(fragment, null);
        } else {
            replaceFragment(fragment);
        }
    }

    /**
     * Shows the fragment in place of the current one, under the tag.
     */
    public void setFragment(androidx.fragment.app.Fragment fragment, String tag) {
        replaceFragment(fragment, tag);
    }

    public void showScreen(androidx.fragment.app.Fragment screen) {
        showFragment(screen, null);
    }

    public void showTaggedFragment(androidx.fragment.app.Fragment fragment, String tag) {
        showFragment(fragment, tag);
    }

    public void pushFragment(androidx.fragment.app.Fragment fragment) {
        showFragment(fragment, null);
    }

    public void showDialogFragment(DialogFragment dialogFragment) {
        dialogFragment.show(getSupportFragmentManager(), dialogFragment.getClass().getName());
    }

    /**
     * The dialog fragment shown last, or null.
     */
    public DialogFragment currentDialog() {
        DialogFragment current = null;
        for (androidx.fragment.app.Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getShowsDialog()) {
                current = (DialogFragment) fragment;
            }
        }
        return current;
    }

    /**
     * Closes the dialogs this screen shows; screens add the ones they keep under their own tags.
     */
    public void dismissDialogs() {
        DialogFragment dialog = currentDialog();
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    public void dismissDialog(String tag) {
        androidx.fragment.app.Fragment dialog = getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }

    /*
     * Title
     */

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    /**
     * Readies this screen's window: setUp() hides the action bar, for screens whose pages bring
     * their own buttons (the welcome carousel).
     */
    public final ActivityHelper getActivityHelper() {
        return new ActivityHelper();
    }

    public final class ActivityHelper {
        public void setUp() {
            if (getActionBar() != null) {
                getActionBar().hide();
            }
        }
    }

    /*
     * Service
     */

    /**
     * The app's service once it is bound, else null.
     */
    public ToolbarCallbacks getToolbarCallbacks() {
        return ((MarketingApplication) getApplication()).getActionEvent();
    }

    public final ToolbarCallbacks getActionEvent() {
        return getToolbarCallbacks();
    }

    /**
     * Asks the application for its service; the listener is called once it is bound.
     */
    public void requestAction(MarketingApplication.ActionListener listener) {
        ((MarketingApplication) getApplication()).bind(listener);
    }

    public final void runWithEvent(MarketingApplication.ActionListener listener) {
        requestAction(listener);
    }

    /**
     * Called when the data that the service holds has changed; reloads by asking for the
     * service again.
     */
    public void notifyTabChanged() {
    }

    /*
     * Intents and errors
     */

    /** Leaves the flow this activity runs. */
    public void closeFlow() {
        finish();
    }

    public void startIntent(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ErrorReporter.getInstance().report(e);
        }
    }

    /**
     * Shows the error that a failed service call reported in the intent. Subclasses override it
     * under several names (handleError, showError, ...); each form falls through to the next and
     * the last one shows the dialog.
     */
    public void showIntentDialog(Intent intent, DialogInterface.OnClickListener listener) {
        showErrorDialog(intent, listener);
    }

    public void showErrorDialog(Intent intent, DialogInterface.OnClickListener listener) {
        handleError(intent, listener);
    }

    public void handleError(Intent intent, DialogInterface.OnClickListener listener) {
        showError(intent, listener);
    }

    public void showError(Intent intent, DialogInterface.OnClickListener listener) {
        onAccountError(intent, listener);
    }

    public void onAccountError(Intent intent, DialogInterface.OnClickListener listener) {
        onResultIntent(intent, listener);
    }

    public void onResultIntent(Intent intent, DialogInterface.OnClickListener listener) {
        handleIntent(intent, listener);
    }

    public void handleIntent(Intent intent, DialogInterface.OnClickListener listener) {
        handleErrorIntent(intent, listener);
    }

    public void handleErrorIntent(Intent intent, DialogInterface.OnClickListener listener) {
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.error_general)
                .setCancelable(false)
                .setPositiveButton(2131887726, listener)
                .show();
    }

    /**
     * Shows the error texts that the help store keeps for the code (and the qualifier, when not
     * null), with an OK button that calls the listener.
     */
    protected void showErrorDialog(int errorCode, String qualifier, DialogInterface.OnClickListener listener) {
        String[] texts = new DynamicHelpStore(this).getErrorMessages(errorCode, qualifier);
        DialogHelper.DialogBuilder dialog = DialogHelper.create(this, texts[0], texts[1], false);
        if (dialog.builder != null) {
            dialog.builder.setPositiveButton(2131887726, listener);
        } else {
            dialog.compatBuilder.setPositiveButton(2131887726, listener);
        }
        DialogHelper.show(this, dialog);
    }

    public void showError(int errorCode) {
        showErrorDialog(errorCode, null, null);
    }

    public void showFactorError(int errorCode, String factor) {
        showErrorDialog(errorCode, factor, null);
    }

    public void showErrorWithListener(int errorCode, DialogInterface.OnClickListener listener) {
        showErrorDialog(errorCode, null, listener);
    }

    /*
     * Progress
     */

    public final void showLoading() {
        DialogHelper.showProgress(this, null, null);
    }

    public final void hideLoading() {
        DialogHelper.dismissProgress(this, false);
    }

    public final void showProgress(boolean show) {
        if (show) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    // A message whose button, named by the action, opens the url in the browser.
    public void showActionDialog(String url, String action, String message) {
        DialogHelper.DialogBuilder dialog = DialogHelper.create(this, action, message, true);
        BrowserLinkClickListener listener = new BrowserLinkClickListener(null, this, url);
        if (dialog.builder != null) {
            dialog.builder.setPositiveButton(action, listener).setNegativeButton(2131887663, null);
        } else {
            dialog.compatBuilder.setPositiveButton(action, listener).setNegativeButton(2131887663, null);
        }
        DialogHelper.show(this, dialog);
    }

    public final void showError(Intent intent) {
        showIntentDialog(intent, null);
    }

    public final void handleBroadcast(Intent intent) {
        showIntentDialog(intent, null);
    }
}
