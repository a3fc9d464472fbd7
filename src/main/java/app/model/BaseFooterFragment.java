package app.model;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import nl.snsbank.snsbankieren.R;

/**
 * Base of the screens with scrolling content above a fixed footer of buttons. Subclasses give
 * the content layout, the title and the footer views. They name these (and the lifecycle hooks)
 * under several names, so each form of a member falls back to the next one.
 */
public abstract class BaseFooterFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558675, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getThemeRes() != 0) {
            setStyle(STYLE_NORMAL, getThemeRes());
        }
    }

    /**
     * Inflates the content layout into R.id.contentContainer, padded at its sides by the
     * getButtonSpacing dimen, and stacks the footer views in R.id.footerContainer, with a fixed
     * spacing below every view but the last.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ViewGroup content = view.findViewById(R.id.contentContainer);
        int side = getResources().getDimensionPixelOffset(getButtonSpacing());
        content.setPadding(side, 0, side, 0);
        int contentLayout = getLayoutId();
        if (contentLayout != 0) {
            LayoutInflater.from(view.getContext()).inflate(contentLayout, content);
        }
        LinearLayout footer = view.findViewById(R.id.footerContainer);
        int padding = isFooterPaddingEnabled() ? getResources().getDimensionPixelOffset(2131165335) : 0;
        footer.setPadding(padding, padding, padding, padding);
        Iterator<? extends View> views = getButtons().iterator();
        while (views.hasNext()) {
            View footerView = views.next();
            if (views.hasNext()) {
                LinearLayout.LayoutParams params = footerView.getLayoutParams() instanceof LinearLayout.LayoutParams
                        ? (LinearLayout.LayoutParams) footerView.getLayoutParams()
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = getResources().getDimensionPixelOffset(2131165670);
                footerView.setLayoutParams(params);
            }
            footer.addView(footerView);
        }
        super.onViewCreated(view, savedInstanceState);
        view.post(() -> {
            if (getView() != null && (DeviceCheck.isAccessibilityEnabled(view.getContext())
                    || emptyContentSpace(content) >= footerHeight(footer))) {
                onContentOverflow();
            }
        });
    }

    /**
     * The height of the first StateView (a keypad) of the footer at the footer's width, else a
     * fixed height.
     */
    private int footerHeight(LinearLayout footer) {
        for (int i = 0; i < footer.getChildCount(); i++) {
            View child = footer.getChildAt(i);
            if (child instanceof StateView) {
                child.measure(View.MeasureSpec.makeMeasureSpec(footer.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(footer.getHeight(), View.MeasureSpec.UNSPECIFIED));
                return child.getMeasuredHeight();
            }
        }
        return getResources().getDimensionPixelOffset(2131165425);
    }

    /**
     * The empty space of the content's root above its first and below its last child that has a
     * height.
     */
    private static int emptyContentSpace(ViewGroup content) {
        if (!(content.getChildAt(0) instanceof ViewGroup)) {
            return 0;
        }
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        View first = null;
        View last = null;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getHeight() > 0) {
                first = first != null ? first : root.getChildAt(i);
                last = root.getChildAt(i);
            }
        }
        return root.getHeight() - (last != null ? last.getBottom() : 0) + (first != null ? first.getTop() : 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        int titleRes = getTitleResId();
        if (titleRes != 0) {
            requireActivity().setTitle(titleRes);
        }
    }

    @Override
    public void onStop() {
        setSupportCompoundDrawablesTintMode();
        super.onStop();
    }

    /**
     * Called when the screen stops.
     */
    public void setSupportCompoundDrawablesTintMode() {
    }

    @Override
    public void ComponentActivity$3() {
        clearViewCache();
    }

    /*
     * Content layout, title and footer
     */

    public int getLayoutId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return getBodyLayoutRes();
    }

    public int getBodyLayoutRes() {
        return getContentLayoutId();
    }

    public int getContentLayoutId() {
        return setDropDownVerticalOffset();
    }

    public int setDropDownVerticalOffset() {
        return 0;
    }

    @Override
    protected int getTabId() {
        int titleRes = getTitleResId();
        return titleRes != 0 ? titleRes : View.NO_ID;
    }

    public int getTitleResId() {
        return getTitleRes();
    }

    public int getTitleRes() {
        return getTitleId();
    }

    public int getTitleId() {
        return getScreenTitleRes();
    }

    public int getScreenTitleRes() {
        return getHeaderTitleRes();
    }

    public int getHeaderTitleRes() {
        return setDropDownWidth();
    }

    public int setDropDownWidth() {
        return 0;
    }

    public List<? extends View> getButtons() {
        return createFooterViews();
    }

    public List<? extends View> createFooterViews() {
        return getFooterButtons();
    }

    public List<? extends View> getFooterButtons() {
        return getFooterViews();
    }

    public List<? extends View> getFooterViews() {
        return createFooterButtons();
    }

    public List<? extends View> createFooterButtons() {
        return getActions();
    }

    public List<? extends View> getActions() {
        return setAdapter();
    }

    public List<? extends View> setAdapter() {
        return Collections.emptyList();
    }

    /**
     * The dimen of the content's side padding; subclasses give it under one of these names.
     */
    protected int getButtonSpacing() {
        return getHeaderIconRes();
    }

    protected boolean isFooterPaddingEnabled() {
        return true;
    }

    /**
     * Called once the screen is laid out when its content leaves room for the footer's keypad, or
     * always with accessibility on.
     */
    protected void onContentOverflow() {
    }

    public boolean showsToolbar() {
        return true;
    }

    public boolean hasCustomContent() {
        return false;
    }

    public boolean isStandalone() {
        return false;
    }

    public int getHeaderIconRes() {
        return getIconId();
    }

    public int getIconId() {
        return getIconRes();
    }

    public int getIconRes() {
        return setPrompt();
    }

    public int setPrompt() {
        return 2131165671;
    }

    /*
     * For screens shown as a dialog
     */

    public int getThemeRes() {
        return 0;
    }

    public int getPopupWidth() {
        return 0;
    }

    public boolean hasCloseButton() {
        return false;
    }

    public boolean allowsSkip() {
        return false;
    }

    /**
     * Creates a footer button with the given id and text.
     */
    public final Condition createButton(int id, int textRes) {
        Condition button = new Condition(requireContext());
        button.setId(id);
        button.setText(textRes);
        return button;
    }

    public final Condition createFooterButton(int id, int textRes) {
        return createButton(id, textRes);
    }

    public final Condition RemoteActionCompatParcelizer(int id, int textRes) {
        return createButton(id, textRes);
    }

    /*
     * View cache: subclasses keep their own and clear it under one of these names.
     */

    public void clearViewCache() {
        clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
        clearCache();
    }

    public void clearCache() {
        clearViews();
    }

    public void clearViews() {
        setDropDownHorizontalOffset();
    }

    public void setDropDownHorizontalOffset() {
    }

    public View findView(int id) {
        return findCachedViewById(id);
    }

    public View findCachedViewById(int id) {
        return findCachedView(id);
    }

    public View findCachedView(int id) {
        return findViewCached(id);
    }

    public View findViewCached(int id) {
        return _$_findCachedViewById(id);
    }

    public View _$_findCachedViewById(int id) {
        return write(id);
    }

    public View write(int id) {
        View view = getView();
        return view != null ? view.findViewById(id) : null;
    }

    /*
     * Host and arguments
     */

    public final Context setSupportButtonTintList() {
        return requireContext();
    }

    public final Context getThemedContext() {
        return requireContext();
    }

    public final Context getViewContext() {
        return requireContext();
    }

    public final Context requireHostContext() {
        return requireContext();
    }

    /**
     * The host activity as the listener of this screen.
     */
    public final Object getHostListener() {
        return requireActivity();
    }

    public final Bundle getArgumentsBundle() {
        return requireArguments();
    }

    public final Bundle getRequiredArguments() {
        return requireArguments();
    }

    public final Bundle setSupportButtonTintMode() {
        return requireArguments();
    }

    public final FragmentManager setSupportImageTintList() {
        return getChildFragmentManager();
    }

    public final void ensureAttached() {
        requireActivity();
    }

    public final String formatString(int resId, Object[] args) {
        return requireContext().getString(resId, args);
    }

    public final void setTitleResource(int titleRes) {
        requireActivity().setTitle(titleRes);
    }
}
