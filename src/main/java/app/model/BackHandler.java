package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import java.util.Collections;
import java.util.List;

/**
 * Base of the information screens: a page of the bank's site, shown as BaseScreen shows it. Its
 * address and allowed addresses, title and flags have several names in the subclasses, so each
 * form falls back to the next one. Back goes back in the page, then is handled by the screen.
 */
public abstract class BackHandler extends BaseScreen {

    /**
     * The host activity, set while attached.
     */
    public AppBaseActivity confirmationLayout;

    // A web screen's view runs (scripts, timers) only while the screen is resumed.
    public static void register(WebView webView) {
        webView.onResume();
    }

    public static void unregister(WebView webView) {
        webView.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        confirmationLayout = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        confirmationLayout = null;
    }

    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    protected int getTabId() {
        int titleRes = getTitleResId();
        return titleRes != 0 ? titleRes : View.NO_ID;
    }

    @Override
    public void onResume() {
        super.onResume();
        int titleRes = getTabId();
        if (titleRes != View.NO_ID) {
            requireActivity().setTitle(titleRes);
        }
        if (requireActivity().getActionBar() != null) {
            requireActivity().getActionBar().setDisplayHomeAsUpEnabled(hasBackButton());
        }
    }

    /*
     * Back
     */

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed() || handleBackPress();
    }

    public boolean handleBackPress() {
        return handleNavigateBack();
    }

    public boolean handleNavigateBack() {
        return handleBackPressed(false);
    }

    /**
     * Goes back to the previous screen, or closes the activity on the first one.
     *
     * @param automatic true when not started by the user.
     */
    protected boolean handleBackPressed(boolean automatic) {
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else {
            requireActivity().finish();
        }
        return true;
    }

    /*
     * The page's address, its allowed addresses and the title
     */

    @Override
    protected final String getUrl() {
        return getTitle();
    }

    @Override
    protected final List<String> getAllowedUrls() {
        return getDetails();
    }

    // The title comes from getTabId.
    @Override
    public final int getScreenNameResId() {
        return 0;
    }

    protected String getTitle() {
        return getScreenTitle();
    }

    public String getScreenTitle() {
        return getPageTitle();
    }

    public String getPageTitle() {
        return getDescription();
    }

    public String getDescription() {
        return setDropDownVerticalOffset();
    }

    public String setDropDownVerticalOffset() {
        return "";
    }

    protected List<String> getDetails() {
        return getItems();
    }

    public List<String> getItems() {
        return getPaths();
    }

    public List<String> getPaths() {
        return getSubtitleLines();
    }

    public List<String> getSubtitleLines() {
        return getPageKeys();
    }

    /**
     * The key of the page this screen shows: its title unless it names another.
     */
    public String getPageKey() {
        return getPageTitle();
    }

    /**
     * A page was picked; nothing in the files calls it.
     */
    public void onPageSelected(String page) {
    }

    /**
     * Loads the screen's page again.
     */
    public void showDetail() {
        ((WebView) requireView()).loadUrl(getUrl());
    }

    public List<String> getPageKeys() {
        return getActions();
    }

    public List<String> getActions() {
        return setAdapter();
    }

    public List<String> setAdapter() {
        return Collections.emptyList();
    }

    public int getTitleResId() {
        return getTitleRes();
    }

    public int getTitleRes() {
        return getTitleResourceId();
    }

    public int getTitleResourceId() {
        return setDropDownWidth();
    }

    public int setDropDownWidth() {
        return 0;
    }

    /**
     * The id of this screen's view, for hosts that look it up.
     */
    public int getFragmentId() {
        return View.NO_ID;
    }

    /*
     * Flags
     */

    protected boolean hasHeader() {
        return true;
    }

    protected boolean hasBackButton() {
        return showsBackButton();
    }

    public boolean showsBackButton() {
        return false;
    }

    public boolean isCollapsible() {
        return setDropDownHorizontalOffset();
    }

    public boolean setDropDownHorizontalOffset() {
        return isSlidingEnabled();
    }

    public boolean isSlidingEnabled() {
        return false;
    }

    public boolean showsCloseButton() {
        return isCloseEnabled();
    }

    public boolean isCloseEnabled() {
        return false;
    }

    public boolean isBackEnabled() {
        return true;
    }

    /** The screen's message, 0 for none; the page shows its own texts. */
    public int getMessageResId() {
        return 0;
    }

    public boolean isPersistent() {
        return true;
    }

    public boolean isSticky() {
        return false;
    }

    public boolean isDetailScreen() {
        return false;
    }

    protected boolean hasDecorPadding() {
        return true;
    }

    public boolean showsToolbar() {
        return true;
    }

    /*
     * View cache: subclasses keep their own and clear it under one of these names.
     */

    public void clearViewCache() {
        clearFindViewCache();
    }

    public void clearFindViewCache() {
    }

    /*
     * Texts
     */

    /**
     * Scheme and host of the page, put before the paths that stay inside.
     */
    public final String getDetailsPrefix() {
        return getBaseUrl();
    }

    public final String getPathPrefix() {
        return getDetailsPrefix();
    }

    public final String getTitlePrefix() {
        return getDetailsPrefix();
    }

    public final String getSummaryPrefix() {
        return getDetailsPrefix();
    }

    public final String getHeaderText() {
        return getDetailsPrefix();
    }

    public final String setOnFitSystemWindowsListener() {
        return getDetailsPrefix();
    }

    public final String getResourceString(int resId) {
        return getString(resId);
    }

    public final String loadString(int resId) {
        return getString(resId);
    }

    public final String stringOf(int resId) {
        return getString(resId);
    }

    public final String textOf(int resId) {
        return getString(resId);
    }

    public final String resolveText(int resId) {
        return getString(resId);
    }

    public final String write(int resId) {
        return getString(resId);
    }

    public final String RemoteActionCompatParcelizer(int resId) {
        return getString(resId);
    }

    public final Bundle setSupportButtonTintMode() {
        return requireArguments();
    }
}
