package app.model;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog that shows a stack of screens. The first screen comes from createInitialFragment;
 * back goes to the previous screen and, on the first one, closes the dialog.
 */
public abstract class BaseDialogFragment extends ScreenFragment implements FragmentHost {

    private static final String ARG_CONTAINER_ID = "BaseDialogFragment.containerId";

    private int containerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As the app's other pop-ups (KeyListenerDialog), the window has no title bar: the screens name themselves.
        setStyle(STYLE_NO_TITLE, 0);
        containerId = savedInstanceState != null ? savedInstanceState.getInt(ARG_CONTAINER_ID) : nl.snsbank.snsbankieren.R.id.fragmentContainer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout screens = new FrameLayout(inflater.getContext());
        screens.setId(containerId);
        return screens;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            BaseFragment first = createInitialFragment(getArguments());
            if (first != null) {
                getChildFragmentManager().beginTransaction().add(containerId, first).commit();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ARG_CONTAINER_ID, containerId);
    }

    /**
     * The first screen; subclasses give it under one of these names.
     */
    public BaseFragment createInitialFragment(Bundle arguments) {
        return createContentFragment(arguments);
    }

    public BaseFragment createContentFragment(Bundle arguments) {
        return createFragment(arguments);
    }

    public BaseFragment createFragment(Bundle arguments) {
        return setChecked(arguments);
    }

    public BaseFragment setChecked(Bundle arguments) {
        return null;
    }

    /**
     * The name under which a screen of this dialog is tracked, or null.
     */
    public String getScreenName(Comparable screen) {
        return null;
    }

    public void showFragment(Fragment fragment) {
        showFragment(fragment, null);
    }

    /**
     * Shows the screen on top of the current one; back returns to it.
     */
    public void showFragment(Fragment fragment, String tag) {
        if (fragment instanceof Comparable) {
            String screenName = getScreenName((Comparable) fragment);
            if (screenName != null) {
                MeltaTecSession.setPageName(screenName);
            }
        }
        getChildFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public final void pushFragment(Fragment fragment) {
        showFragment(fragment, null);
    }

    public final void navigate(Fragment fragment) {
        showFragment(fragment, null);
    }

    public final void read(Fragment fragment) {
        showFragment(fragment, null);
    }

    public final void read(Fragment fragment, String tag) {
        showFragment(fragment, tag);
    }

    /**
     * Drops the screens above the one shown under the tag (and that one too when inclusive).
     */
    public final void read(String tag, boolean inclusive) {
        getChildFragmentManager().popBackStack(tag, inclusive ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    /**
     * Back to the first screen of the dialog.
     */
    public final void resetState() {
        getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public final void showDialog(FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }

    @Override
    public boolean onBackPressed() {
        FragmentManager screens = getChildFragmentManager();
        if (screens.getBackStackEntryCount() > 0) {
            screens.popBackStack();
        } else if (getShowsDialog()) {
            dismiss();
        } else {
            // Shown as a screen of its activity: the activity's back goes to the screen before it.
            return false;
        }
        return true;
    }

    @Override
    public final app.ScreenStack getChildFragmentStack() {
        return new app.ScreenStack(getChildFragmentManager());
    }

    /**
     * Reports an error met while showing the dialog.
     */
    public void onError(Exception e, String message) {
        ErrorReporter.getInstance().report(new IllegalStateException(message, e));
    }

    /** What the screen events of this dialog are reported for: the dialog itself. */
    public final Object getEventSource() {
        return this;
    }

    /** Records the view of a tracked screen as the current page. */
    public final void logEvent(ActivityCallbacks.Event event) {
        MeltaTecSession.setPageName(event.screen.name());
    }

    /** The session the app is bound to, null until its service is connected. */
    public final ToolbarCallbacks getSession() {
        return ((MarketingApplication) requireActivity().getApplication()).getActionEvent();
    }
}
