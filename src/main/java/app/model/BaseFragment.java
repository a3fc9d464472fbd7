package app.model;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;

import nl.snsbank.snsbankieren.R;

/**
 * Base for fragments hosted by an AppBaseActivity. It ties the optional help menu, the PIN pad,
 * the keyboard-visibility listener and page tracking into the fragment lifecycle.
 */
public abstract class BaseFragment extends ScreenFragment {

    public AppBaseActivity activity;

    private Dialog dialog;
    private PinPadView pinPadView;
    private View rootView;
    private LayoutListener layoutListener;
    protected final StateHolder stateHolder = new StateHolder(new StateRegistry.State()) {
    };

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The helpers below use activity without a null check, so attaching to any other host
        // fails here rather than later.
        if (context instanceof AppBaseActivity) {
            activity = (AppBaseActivity) context;
        } else {
            throw new IllegalArgumentException("BaseFragment can only be attached to subclasses of BaseActivity");
        }
        RemoteActionCompatParcelizer(context);
        onAttachContext(context);
        onAttachToContext(context);
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The options menu is requested only when help data exists, so getHelpData() must be
        // answerable before the view is created.
        setHasOptionsMenu(getHelpData() != null);
        read(savedInstanceState);
        restoreState(savedInstanceState);
    }

    /**
     * Called from onActivityCreated, once the view is created, so screens can fill their views here.
     */
    public void onCreate() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Called for its side effect: the framework dialog, if any, is wrapped in a
        // KeyListenerDialog before the view is built.
        getDialog();
        // A layout id of -1 means the subclass builds its view in onCreateContentView instead.
        if (getLayoutId() != -1) {
            return inflater.inflate(getLayoutId(), container, false);
        } else {
            return onCreateContentView(inflater, container);
        }
    }

    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null when the layout has no R.id.keyboard; the guarded PIN pad helpers then do nothing.
        pinPadView = (PinPadView) view.findViewById(R.id.keyboard);
        IconCompatParcelizer(view, savedInstanceState);
        onViewReady(view, savedInstanceState);
    }

    @CallSuper
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (hasHelpData()) {
            inflater.inflate(getMenuResId(), menu);
        }
        RemoteActionCompatParcelizer(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        write(menu);
    }

    /**
     * Menu hooks: add items, update them before showing, handle a selected one.
     */
    public void RemoteActionCompatParcelizer(Menu menu, MenuInflater inflater) {
    }

    public void write(Menu menu) {
    }

    public boolean read(MenuItem item) {
        return false;
    }

    protected final boolean hasHelpData() {
        return getHelpData() != null;
    }

    protected int getMenuResId() {
        return R.menu.fragment_menu_with_help;
    }

    protected ActivityCallbacks.Item getHelpData() {
        return null;
    }

    @Override
    @CallSuper
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if (item.getItemId() == R.id.action_help) {
            onHelpRequested(getHelpData());
            handled = true;
        }
        // The help item is consumed here; all other items fall through to the superclass.
        return handled || read(item) || super.onOptionsItemSelected(item);
    }

    protected void onHelpRequested(ActivityCallbacks.Item menuItem) {
    }

    /*
     * PIN Pad
     */

    protected final void setPinKeyClickListener(PinPadView.OnPinKeyClickedListener listener) {
        if (pinPadView != null) {
            pinPadView.setOnPinKeyClickedListener(listener);
        }
    }

    protected final void setPinPadVisibility(int visibility) {
        if (pinPadView != null) {
            pinPadView.setVisibility(visibility);
        }
    }

    protected final void clearPinPad() {
        if (pinPadView != null) {
            pinPadView.clear();
        }
    }

    /** Clears the entered PIN. */
    public final void setGravity() {
        clearPinPad();
    }

    /**
     * Call only when the layout contains R.id.keyboard, because pinPadView is dereferenced
     * directly.
     */
    protected final void setPinLength(int newPinLength) {
        pinPadView.setPinLength(newPinLength);
    }

    protected final void setPinPadDeleteButtonDrawable(int deleteIconId) {
        if (pinPadView != null) {
            pinPadView.setDeleteButtonDrawable(deleteIconId);
        }
    }

    /*
     * Fragment life cycle
     */

    @CallSuper
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (activity instanceof VisibilityListener) {
            // True when this fragment sits in any container other than R.id.fragmentContainer.
            boolean moved = ViewUtils.getParentId(this) != R.id.fragmentContainer;
            ((VisibilityListener) activity).onVisibilityChanged(moved);
        }
        // Only a screen of the activity names it; child fragments and pop-ups leave the title alone.
        int titleRes = getParentFragment() == null && !getShowsDialog() ? getTabId() : View.NO_ID;
        if (titleRes != View.NO_ID && activity != null) {
            activity.setTitle(titleRes);
        }
        onCreate();
        setupView();
        setupTitle();
        updateTitle();
        applyTitle();
        setupButtons();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        IconCompatParcelizer(outState);
        onSaveState(outState);
        onSaveInstanceState();
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        if (pinPadView != null) {
            pinPadView.setDialog(getDialog());
        }
        Dialog shown = super.getDialog();
        if (shown != null && getDialogWidth() != 0) {
            shown.getWindow().setLayout(getDialogWidth(), getDialogHeight());
        }
    }

    /**
     * The window width of this fragment shown as a dialog; 0 keeps the theme's.
     */
    public int getDialogWidth() {
        return 0;
    }

    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public Dialog getDialog() {
        // The wrapper is created once and cached. A null framework dialog leaves the cache empty,
        // so wrapping is retried on the next call.
        if (dialog == null) {
            Dialog superDialog = super.getDialog();
            dialog = superDialog != null ? new KeyListenerDialog(getActivity(), superDialog) : null;
        }
        return dialog;
    }

    /**
     * Replaces the dialog returned by {@link #getDialog()}.
     */
    public final void attachDialog(Dialog dialogToAttach) {
        dialog = dialogToAttach;
    }

    /**
     * @return the string resource naming the current page, or {@code -1} if there is none.
     */
    protected @StringRes int getTabId() {
        int titleRes = resourceOfType("string", getTitleResId(), getTitleRes(), getTitleId(), getTitleResource(), getTitleResourceId(),
                setDropDownWidth(), getThemeResId(), getStyleRes(), getScreenNameRes(), getToolbarTitleResId());
        return titleRes != 0 ? titleRes : View.NO_ID;
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();

        // The session runs only while a PIN pad exists; onPause stops it under the same condition.
        if (pinPadView != null) {
            MeltaTecSession.start();
        }

        // A new listener is added on every resume and removed in onPause, so these two calls must
        // stay paired.
        this.rootView = getActivity().findViewById(android.R.id.content);
        this.layoutListener = new LayoutListener(this.rootView);
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);

        // Child fragments of a BaseTabFragment are skipped, because the tab fragment tracks its
        // current tab itself through its own getTabId.
        if (!(getParentFragment() instanceof BaseTabFragment)) {
            Context context = getActivity();
            int tabId = getTabId();
            PageTracking.PageViews.track(context, tabId);
            // View.NO_ID is still tracked but has no string resource to name the page.
            if (tabId != View.NO_ID) {
                MeltaTecSession.setPageName(context.getString(tabId));
            }
        }
        setDropDownBackgroundResource();
    }

    @Override
    public boolean onBackPressed() {
        // Inside a BaseDialogFragment, back is the dialog's: it goes to its step before, else to the screen before it.
        Comparable top = ViewUtils.findTopLevel(this, true);
        return top instanceof BaseDialogFragment ? ((BaseDialogFragment) top).onBackPressed() : super.onBackPressed();
    }

    /**
     * On every global layout pass, reports the keyboard visibility of the content root to
     * setKeyboardState.
     */
    final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private View view;

        private BaseFragment fragment = BaseFragment.this;

        private LayoutListener(View view) {
            this.view = view;
        }

        @Override
        public final void onGlobalLayout() {
            boolean visible = ViewUtils.isKeyboardOpen(this.view);
            fragment.setKeyboardState(visible);
        }
    }

    public boolean isInterceptingBack() {
        return false;
    }

    /**
     * True for the first screen of the stack, which shows a close icon instead of back.
     */
    public boolean isShowing() {
        return getParentFragmentManager().getBackStackEntryCount() == 0;
    }

    protected void setKeyboardState(boolean visible) {
        // Empty by default; subclasses override it to react to keyboard visibility.
    }

    @Override
    public LoaderManager getLoaderManager() {
        // Loaders belong to the nearest parent fragment found by ViewUtils; without one, this
        // fragment's own manager is used.
        Fragment parentFragment = ViewUtils.findTopLevel(this, false);
        return parentFragment != null ? parentFragment.getLoaderManager() : super.getLoaderManager();
    }

    @CallSuper
    @Override
    public void onPause() {
        setSupportBackgroundTintMode();

        if (pinPadView != null) {
            MeltaTecSession.stop();
        }

        // layoutListener is set only in onResume together with rootView, so this check also covers
        // rootView.
        if (this.layoutListener != null) {
            this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        }
        super.onPause();
    }

    @CallSuper
    @Override
    public void onStop() {
        onScreenStop();
        if (pinPadView != null) {
            pinPadView.onStop(getDialog());
        }

        super.onStop();
    }

    public boolean isAutoCloseEnabled() {
        return false;
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        ComponentActivity$3();
        onViewDestroyed();
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        setPopupTheme();
        onScreenDestroy();
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onDetach() {
        // From here on getToolbarCallbacks() returns null, and helpers that use activity need a
        // fresh attach.
        onDetachContext();
        Keep();
        activity = null;
        super.onDetach();
    }

    /**
     * The layout of this fragment, or -1 when onCreateContentView builds the view.
     */
    @LayoutRes
    protected int getLayoutId() {
        int layoutRes = resourceOfType("layout", getLayoutResId(), getLayoutRes(), getLayoutResource(),
                setLastBaselineToBottomHeight(), getTitleId(), getTitleResource());
        return layoutRes != 0 ? layoutRes : -1;
    }

    /*
     * Subclasses give their layout and title under these names; which name holds which differs
     * from class to class, so getLayoutId and getTabId take the first id of the right resource
     * type.
     */

    protected int getLayoutResId() {
        return 0;
    }

    protected int getLayoutRes() {
        return 0;
    }

    protected int getLayoutResource() {
        return 0;
    }

    protected int setLastBaselineToBottomHeight() {
        return 0;
    }

    protected int getTitleResId() {
        return 0;
    }

    protected int getTitleRes() {
        return 0;
    }

    protected int getTitleId() {
        return 0;
    }

    protected int getTitleResource() {
        return 0;
    }

    protected int getTitleResourceId() {
        return 0;
    }

    protected int setDropDownWidth() {
        return 0;
    }

    protected int getThemeResId() {
        return 0;
    }

    protected int getStyleRes() {
        return 0;
    }

    protected int getScreenNameRes() {
        return 0;
    }

    protected int getToolbarTitleResId() {
        return 0;
    }

    /** The flow of the activity this screen is shown in. */
    public final FlowController getFlowController() {
        return new FlowController(requireActivity());
    }

    /**
     * The tracked screen this fragment shows, or null.
     */
    public ActivityCallbacks.Screen getScreen() {
        return null;
    }

    /**
     * Asks for a tracked screen; fragments that offer one hand it to their host.
     */
    public void setScreen(ActivityCallbacks.Screen screen) {
    }

    private int resourceOfType(String type, int... ids) {
        for (int id : ids) {
            if (id != 0 && id != View.NO_ID) {
                try {
                    if (type.equals(getResources().getResourceTypeName(id))) {
                        return id;
                    }
                } catch (android.content.res.Resources.NotFoundException e) {
                    // Not a resource id: a value of another kind under one of these names.
                }
            }
        }
        return 0;
    }

    /*
     * Lifecycle hooks. Subclasses extend the lifecycle through these under several names; each
     * is called once the lifecycle method above has done its own work (on the way down, before).
     */

    public void RemoteActionCompatParcelizer(Context context) {
    }

    public void onAttachContext(Context context) {
    }

    public void read(Bundle savedInstanceState) {
    }

    public void IconCompatParcelizer(View view, Bundle savedInstanceState) {
    }

    public void onViewReady(View view, Bundle savedInstanceState) {
    }

    public void setDropDownBackgroundResource() {
    }

    public void setSupportBackgroundTintMode() {
    }

    public void ComponentActivity$3() {
    }

    public void onViewDestroyed() {
    }

    public void onDetachContext() {
    }

    public void onAttachToContext(Context context) {
    }

    /**
     * Called by a subclass once it has taken its host from the attached context.
     */
    public void onHostAttached() {
    }

    /**
     * Restores the state saved in onSaveInstanceState; also called with null on a fresh start.
     */
    public void restoreState(Bundle savedInstanceState) {
    }

    /**
     * Called once the host activity is created, to set up the view and the title.
     */
    public void setupView() {
    }

    public void setupTitle() {
    }

    public void updateTitle() {
    }

    public void applyTitle() {
    }

    public void setupButtons() {
    }

    public void IconCompatParcelizer(Bundle outState) {
    }

    public void onSaveState(Bundle outState) {
    }

    public void onSaveInstanceState() {
    }

    public void onScreenStop() {
    }

    public void setPopupTheme() {
    }

    public void onScreenDestroy() {
    }

    public void clearViews() {
    }

    public void Keep() {
    }

    /**
     * Read the given arguments or saved state; subclasses call these themselves.
     */
    protected void readArguments(Bundle bundle) {
    }

    public void restoreFromBundle(Bundle bundle) {
    }

    /*
     * Assistants
     */

    public void setTitleRes(@StringRes int titleRes) {
        // Requires an attached fragment, since activity is null before onAttach and after
        // onDetach.
        activity.setTitle(titleRes);
    }

    public void setTitle(@StringRes int titleRes) {
        // A screen in a pop-up (or in a dialog's screens) keeps the title of the screen beneath.
        if (!ViewUtils.findTopLevel(this, true).getShowsDialog()) {
            activity.setTitle(titleRes);
        }
    }

    public void setTitle(String title) {
        activity.setTitle(title);
    }

    public void setToolbarTitle(String toolbarTitle) {
        activity.setToolbarTitle(toolbarTitle);
    }

    public final void setToolbarTitle(@StringRes int titleRes) {
        setToolbarTitle(getString(titleRes));
    }

    /**
     * Opens the given {@code Intent} through the hosting activity.
     *
     * @param intent to open
     */
    public void openIntent(Intent intent) {
        activity.startIntent(intent);
    }

    public void hideKeyboard() {
        InputHelper.hideKeyboard(getActivity(), getView());
    }

    /** A broadcast this screen does not handle itself: an error for the host to show. */
    public void handleIntent(Intent intent) {
        if (activity != null) {
            activity.showIntentDialog(intent, null);
        }
    }

    public void showIntentDialog(Intent intent, DialogInterface.OnClickListener onConfirm) {
        activity.showIntentDialog(intent, onConfirm);
    }

    /*
     * The host, context, arguments and resources under the names subclasses call them by
     */

    public final androidx.fragment.app.FragmentActivity setCheckable() {
        return requireActivity();
    }

    public HostActivity getHostActivity() {
        return (HostActivity) requireActivity();
    }

    /** The host activity, which handles what the screen passes on (e.g. back). */
    public final HostActivity getListener() {
        return getHostActivity();
    }

    /** The listener of this screen: the screen it is shown in, else the host activity. */
    public final Object setCustomView() {
        return getParentFragment() != null ? getParentFragment() : getActivity();
    }

    /** The session the app is bound to, null until its service is connected. */
    public final ToolbarCallbacks getSession() {
        return ((MarketingApplication) requireActivity().getApplication()).getActionEvent();
    }

    public final Context getHostContext() {
        return requireContext();
    }

    public Context setIcon() {
        return requireContext();
    }

    public final Context getSafeContext() {
        return requireContext();
    }

    public final Bundle setPopupCallback() {
        return getArguments();
    }

    public void setCheckable(Bundle arguments) {
        setArguments(arguments);
    }

    /** The manager of the dialogs this screen shows, null while it is not added. */
    public final androidx.fragment.app.FragmentManager getHostFragmentManager() {
        return isAdded() ? getChildFragmentManager() : null;
    }

    public final Bundle getFragmentArguments() {
        return getArguments();
    }

    public final Bundle getArgs() {
        return requireArguments();
    }

    public final String resolveString(@StringRes int resId) {
        return requireContext().getString(resId);
    }

    public final String getStringResource(@StringRes int resId) {
        return requireContext().getString(resId);
    }

    public final android.content.res.Resources setTitleOptional() {
        return requireContext().getResources();
    }

    public final android.content.res.Resources requireResources() {
        return requireContext().getResources();
    }

    public final android.content.res.Resources getHostResources() {
        return requireContext().getResources();
    }

    /**
     * Shows this screen's title (see getTabId) in the host's toolbar.
     */
    public void setupToolbar() {
        int titleRes = getTabId();
        if (titleRes != View.NO_ID) {
            setTitle(titleRes);
        }
    }

    public final void setScreenTitle(@StringRes int titleRes) {
        setTitle(titleRes);
    }

    /**
     * True when this fragment is shown as a dialog rather than in a container.
     */
    public final boolean isShownInDialog() {
        return getShowsDialog();
    }

    public final boolean isDialogLayout() {
        return getShowsDialog();
    }

    public final ToolbarCallbacks getActionEvent() {
        return getToolbarCallbacks();
    }

    public final ToolbarCallbacks getToolbarCallbacks() {
        AppBaseActivity activity = this.activity;
        if (activity == null) {
            new Exception("Retrieving ServiceManager on Fragment that is not attached to an Activity");
            return null;
        }
        return activity.getToolbarCallbacks();
    }

    public final ToolbarCallbacks getAppController() {
        return getToolbarCallbacks();
    }
}
