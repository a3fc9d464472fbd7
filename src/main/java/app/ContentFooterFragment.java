/*
 * Builds a screen with a scrolling content area above a footer of stacked views, for subclasses
 * that supply the content layout and the footer views. onCreate restores whether content is shown.
 * onViewCreated pads both containers, inflates the content into the scroll container and appends
 * the footer views. setupView registers this fragment as a layout listener and, when content is
 * shown, posts a task that compares empty content space with the footer height. onLayoutChange
 * raises the footer while the content can scroll, and every view lookup goes through findView's
 * per-id cache, which onDestroyView clears.
 */
package app;

import app.model.BaseFragment;
import app.model.DeviceCheck;
import app.model.MainThreadPoster;
import app.model.StateView;
import nl.snsbank.snsbankieren.R;

public abstract class ContentFooterFragment extends BaseFragment implements android.view.View.OnLayoutChangeListener {
    /**
     * Created lazily by findView and keyed by view id. A null lookup result is stored too, but
     * since get then returns null, the id is searched again on the next call.
     */
    private java.util.HashMap viewCache;
    /**
     * True on first creation; otherwise restored from "SHOW_CONTENT", which onSaveInstanceState
     * writes. When false, onViewCreated swaps content and footer for the progress bar.
     */
    private boolean showContent;

    static {
        new ConstructorMarker((byte) 0);
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {}

        public ConstructorMarker(byte b) {
            this();
        }
    }

    /**
     * Called from onDestroyView so that views of a destroyed hierarchy are not returned once a new
     * view is created.
     */
    public void clearViewCache() {
        java.util.AbstractMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    protected abstract java.util.List<android.view.View> getFooterViews();

    protected abstract int getContentLayoutId();

    /**
     * Read once in onViewCreated and applied as the left and right padding of the content
     * container.
     */
    protected int getHorizontalPaddingRes() {
        return 2131165671;
    }

    /**
     * Final, so every subclass uses this frame, which must provide the container and progress bar
     * views that findView casts.
     */
    @Override
    public final int getLayoutId() {
        return 2131558675;
    }

    @Override
    public final int getThemeResId() {
        return 2131623953;
    }

    @Override
    public void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        // A null bundle means a fresh creation, so content starts visible.
        if (bundle == null) {
            this.showContent = true;
        } else {
            this.showContent = bundle.getBoolean("SHOW_CONTENT");
        }
    }

    /**
     * No-op hook, called by FooterPaddingTask when the empty space is at least the footer height
     * or accessibility is enabled.
     */
    protected void onContentOverflow() {}

    protected boolean hasTitle() {
        return true;
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Max width is applied only when the hook allows it and the root view is a MaxWidthLayout;
        // otherwise this step is skipped.
        if (isMaxWidthEnabled() && (view instanceof MaxWidthLayout)) {
            ((MaxWidthLayout) view).setMaxWidth(this.getHostResources().getDimensionPixelOffset(2131165440));
        }
        int horizontalPadding = getHostResources().getDimensionPixelOffset(getHorizontalPaddingRes());
        android.view.View contentContainer = findView(R.id.contentContainer);
        ((android.widget.ScrollView) contentContainer).setPadding(horizontalPadding, 0, horizontalPadding, 0);
        // Inflating with a root attaches the content to the ScrollView. A ScrollView takes a
        // single direct child, and FooterPaddingTask reads that child as getChildAt(0).
        android.view.LayoutInflater.from(getHostContext()).inflate(getContentLayoutId(), (android.widget.ScrollView) findView(R.id.contentContainer));
        ContentFooterFragment fragment = this;
        // When a subclass disables footer padding, the footer gets zero padding on all four sides.
        int footerPadding = isFooterPaddingEnabled() ? fragment.getHostResources().getDimensionPixelOffset(2131165335) : 0;
        android.view.View footerContainer = findView(R.id.footerContainer);
        ((android.widget.LinearLayout) footerContainer).setPadding(footerPadding, footerPadding, footerPadding, footerPadding);
        java.util.Iterator<android.view.View> it = getFooterViews().iterator();
        while (it.hasNext()) {
            android.view.View next = it.next();
            // Every footer view except the last one gets a bottom margin
            if (it.hasNext()) {
                java.lang.Object linearParams;
                // Existing LinearLayout params are reused so their other settings survive. Any
                // other type is replaced with MATCH_PARENT width and WRAP_CONTENT height before
                // the margin is set.
                java.lang.Object layoutParams = next.getLayoutParams();
                if ((layoutParams instanceof android.widget.LinearLayout.LayoutParams)) {
                    linearParams = layoutParams;
                } else {
                    linearParams = null;
                }
                android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) linearParams;
                if (params == null) {
                    params = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                params.bottomMargin = fragment.getHostResources().getDimensionPixelOffset(2131165670);
                next.setLayoutParams(params);
            }
            ((android.widget.LinearLayout) fragment.findView(R.id.footerContainer)).addView(next);
        }
        // Runs only when the restored state hid the content and the view exists.
        if (!fragment.showContent && fragment.getView() != null) {
            ((android.widget.ScrollView) fragment.findView(R.id.contentContainer)).setVisibility(android.view.View.GONE);
            ((android.widget.LinearLayout) fragment.findView(R.id.footerContainer)).setVisibility(android.view.View.GONE);
            ((android.widget.ProgressBar) fragment.findView(R.id.progressBar)).setVisibility(android.view.View.VISIBLE);
            fragment.showContent = false;
        }
    }

    @Override
    public void setupView() {
        super.setupView();
        // Subclasses that return false from hasTitle leave the title untouched.
        if (hasTitle()) {
            setTitle(2131887684);
        }
        android.view.View contentContainer = findView(R.id.contentContainer);
        ((android.widget.ScrollView) contentContainer).addOnLayoutChangeListener(this);
        // The footer check is handed to MainThreadPoster instead of running inline. onDestroy
        // cancels it if it is still pending.
        if (this.showContent) {
            MainThreadPoster.post((java.lang.Runnable) new FooterPaddingTask(this));
        }
    }

    @Override
    public void onLayoutChange(android.view.View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The footer is raised while the content can be scrolled
        android.view.View contentContainer = findView(R.id.contentContainer);
        // Stays true if the content can scroll down (1) or up (-1). For example, content shorter
        // than the viewport fails both checks, so the footer elevation becomes 0.
        boolean canScroll = true;
        if (!((android.widget.ScrollView) contentContainer).canScrollVertically(1)) {
            if (!((android.widget.ScrollView) findView(R.id.contentContainer)).canScrollVertically(-1)) {
                canScroll = false;
            }
        }
        float elevation = canScroll ? getHostResources().getDimensionPixelOffset(2131165336) : 0;
        android.view.View footerContainer = findView(R.id.footerContainer);
        ((android.widget.LinearLayout) footerContainer).setElevation(elevation);
    }

    @Override
    public void onDestroy() {
        android.view.View contentContainer = findView(R.id.contentContainer);
        // findView returns null once getView is null, so the listener is removed only while the
        // container can still be found.
        if (contentContainer != null) {
            ((android.widget.ScrollView) contentContainer).removeOnLayoutChangeListener(this);
        }
        // Drops pending posts, such as FooterPaddingTask, so they do not run against a destroyed
        // fragment.
        MainThreadPoster.cancelAll();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle bundle) {
        // Paired with the read in onCreate, so a hidden-content state survives recreation.
        bundle.putBoolean("SHOW_CONTENT", this.showContent);
        super.onSaveInstanceState(bundle);
    }

    /**
     * The underline flag is OR-ed in, so existing paint flags are kept.
     */
    protected final TextLinkButton createTextLink(int id, int textRes) {
        TextLinkButton link = new TextLinkButton(getHostContext(), null, R.attr.borderlessButtonStyle);
        link.setId(id);
        link.setText(textRes);
        link.setPaintFlags(link.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        return link;
    }

    /**
     * Returns the measured height of the first StateView among the footer's children, or the
     * fallback dimension when the footer holds none.
     */
    public static final int measureFooterHeight(ContentFooterFragment fragment) {
        int fallbackHeight = fragment.getHostResources().getDimensionPixelOffset(2131165425);
        android.view.View footerContainer = fragment.findView(R.id.footerContainer);
        int childCount = ((android.widget.LinearLayout) footerContainer).getChildCount();
        int index = 0;
        while (index < childCount) {
            android.view.View view = ((android.widget.LinearLayout) fragment.findView(R.id.footerContainer)).getChildAt(index);
            if (!(view instanceof StateView)) {
                index++;
            } else {
                final android.view.View footer = (android.widget.LinearLayout) fragment.findView(R.id.footerContainer);
                // Width is fixed to the footer's width while height is UNSPECIFIED, so the child
                // reports its natural height whatever height the footer currently has.
                int widthSpec = android.view.View.MeasureSpec.makeMeasureSpec(footer.getWidth(), android.view.View.MeasureSpec.EXACTLY);
                int heightSpec = android.view.View.MeasureSpec.makeMeasureSpec(footer.getHeight(), android.view.View.MeasureSpec.UNSPECIFIED);
                view.measure(widthSpec, heightSpec);
                return view.getMeasuredHeight();
            }
        }
        return fallbackHeight;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the cache is emptied once the view hierarchy is gone.
        clearViewCache();
    }

    protected boolean isFooterPaddingEnabled() {
        return true;
    }

    protected boolean isMaxWidthEnabled() {
        return true;
    }

    /**
     * Checks the cache first and falls back to findViewById on the root. It returns null without
     * caching when the fragment has no view.
     */
    public android.view.View findView(int id) {
        java.util.HashMap viewCache = this.viewCache;
        if (viewCache == null) {
            viewCache = new java.util.HashMap();
            this.viewCache = viewCache;
        }
        android.view.View view = (android.view.View) viewCache.get(id);
        if (view == null) {
            android.view.View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Measures the empty space inside the content's first child and calls onContentOverflow when
     * that space is at least the footer height, or whenever accessibility is enabled.
     */
    private static final class FooterPaddingTask implements java.lang.Runnable {
        private ContentFooterFragment fragment;

        @Override
        public final void run() {
            int footerHeight = ContentFooterFragment.measureFooterHeight(fragment);
            android.view.ViewGroup contentGroup = (android.widget.ScrollView) fragment.findView(R.id.contentContainer);
            int zero = 0;
            android.view.View firstChild = contentGroup.getChildAt(0);
            // Only a ViewGroup child is inspected. Otherwise overflow is 0, which can only trigger
            // through the accessibility check.
            android.view.ViewGroup contentChild = (android.view.ViewGroup) (!(firstChild instanceof android.view.ViewGroup) ? null : firstChild);
            int overflow;
            if (contentChild != null) {
                // getLocationOnScreen fills {x, y}, so index 1 is the top edge in screen
                // coordinates.
                int[] location = new int[2];
                contentChild.getLocationOnScreen(location);
                int screenTop = location[1];
                int height = contentChild.getHeight();
                android.view.View lastChild = null;
                int index = contentChild.getChildCount() - 1;
                android.view.View lastVisibleChild;
                // Scans backward for the last child with positive height. If none qualifies,
                // lastVisibleChild is null and both lastTop and lastHeight stay 0.
                while (true) {
                    if (index < 0) {
                        lastVisibleChild = lastChild;
                        break;
                    }
                    lastVisibleChild = contentChild.getChildAt(index);
                    if (lastVisibleChild.getHeight() > 0) {
                        break;
                    } else {
                        index--;
                    }
                }
                int[] lastLocation = new int[2];
                if (lastVisibleChild != null) {
                    lastVisibleChild.getLocationOnScreen(lastLocation);
                }
                int lastTop = lastLocation[1];
                int lastHeight = lastVisibleChild != null ? lastVisibleChild.getHeight() : 0;
                android.view.View firstVisibleChild = null;
                int childCount = contentChild.getChildCount();
                // Forward scan for the first child with positive height. If none is found,
                // firstLocation stays {0, 0}.
                for (int index2 = 0; index2 < childCount; index2++) {
                    android.view.View child = contentChild.getChildAt(index2);
                    if (child.getHeight() > 0) {
                        firstVisibleChild = child;
                        break;
                    }
                }
                int[] firstLocation = new int[2];
                if (firstVisibleChild != null) {
                    firstVisibleChild.getLocationOnScreen(firstLocation);
                }
                // Empty space below the last visible child plus above the first visible child
                overflow = height + screenTop - (lastTop + lastHeight) + (firstLocation[1] - screenTop);
            } else {
                overflow = 0;
            }
            // Example: container top 100 and height 1000, first visible child top 140, last
            // visible child top 800 with height 200. Then overflow = 1000 + 100 - 1000 + 40 = 140,
            // and a 120-pixel footer triggers the callback.
            if (DeviceCheck.isAccessibilityEnabled(fragment.getHostContext()) || (overflow >= footerHeight ? 1 : zero) != 0) {
                fragment.onContentOverflow();
            }
        }

        FooterPaddingTask(ContentFooterFragment fragment) {
            this.fragment = fragment;
        }
    }
}
