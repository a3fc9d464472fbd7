package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * Base of the information screens: a heading above lines of text. Back is handled by the screen
 * itself. Subclasses name the heading, lines, title and flags under several names, so each form
 * falls back to the next one.
 */
public abstract class BackHandler extends BaseFragment {

    /**
     * The host activity, set while attached.
     */
    public AppBaseActivity confirmationLayout;

    private TextView headerView;
    private LinearLayout linesView;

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
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = getResources().getDimensionPixelOffset(2131165671);
        content.setPadding(padding, padding, padding, padding);
        headerView = new TextView(context);
        headerView.setTextAppearance(android.R.style.TextAppearance_Medium);
        content.addView(headerView);
        linesView = new LinearLayout(context);
        linesView.setOrientation(LinearLayout.VERTICAL);
        content.addView(linesView);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headerView.setText(getTitle());
        headerView.setVisibility(hasHeader() ? View.VISIBLE : View.GONE);
        if (getMessageResId() != 0) {
            TextView messageView = new TextView(view.getContext());
            messageView.setText(getMessageResId());
            linesView.addView(messageView);
        }
        for (final String line : getDetails()) {
            TextView lineView = new TextView(view.getContext());
            lineView.setText(line);
            lineView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    onPageSelected(line);
                }
            });
            linesView.addView(lineView);
        }
        if (isCollapsible()) {
            // The heading opens and closes the lines.
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    linesView.setVisibility(linesView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });
        }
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        headerView = null;
        linesView = null;
    }

    /*
     * Back
     */

    @Override
    public boolean onBackPressed() {
        return handleBackPress() || super.onBackPressed();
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
     * Heading, lines and title
     */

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
     * A line of the screen was tapped.
     */
    public void onPageSelected(String page) {
    }

    /**
     * Shows the heading and the lines in a dialog.
     */
    public void showDetail() {
        DialogHelper.showMessage(requireContext(), getTitle(), TextUtils.join("\n", getDetails()));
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

    /** The message shown under the heading, 0 for none. */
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
     * Put before each line of text.
     */
    public final String getDetailsPrefix() {
        return "\u2022 ";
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
