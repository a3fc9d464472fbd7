/*
 * Shows a paged carousel of title, subtitle and description resources chosen by State, with
 * indicator dots and action buttons. onViewCreated builds the adapter from three typed arrays and,
 * from the state and the animated flag, decides whether paging starts enabled. HELP and WELCOME
 * always start in normal paging mode. For UPDATE, onResume runs a ValueAnimator that fake-drags
 * the pager to preview a swipe; when the animator ends or onPause cancels it, settleCarousel
 * switches the adapter to normal paging. The animated flag is saved in instance state so a
 * restored fragment does not replay the preview.
 */
package app.model;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import nl.snsbank.snsbankieren.R;

public final class WelcomeCarouselFragment extends BaseFragment implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    WelcomeCarouselFragment.Host host;
    State state;
    PagingView pager;
    private LinearLayout indicatorLayout;
    /**
     * True once the carousel is in normal paging mode; saved and restored across recreation.
     */
    private boolean animated;
    private ValueAnimator animator;
    private ViewPager.OnPageChangeListener pageListener;
    /**
     * Animated value from the previous frame, used to turn absolute values into per-frame drag
     * steps.
     */
    private float lastDragValue;

    /**
     * Stores the state as an ordinal in the arguments so it survives fragment recreation.
     */
    public static WelcomeCarouselFragment forState(final State state) {
        final WelcomeCarouselFragment fragment = new WelcomeCarouselFragment();
        final Bundle args = new Bundle();
        args.putInt("EXTRA_STATE", state.ordinal());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final State[] values = State.values();
        final Bundle arguments = this.getArguments();
        // Expects the ordinal written by forState; without that key the state falls back to
        // WELCOME.
        this.state = values[arguments.getInt("EXTRA_STATE", State.WELCOME.ordinal())];
        // On recreation the saved flag keeps a finished preview from replaying in onResume.
        if (savedInstanceState != null) {
            this.animated = savedInstanceState.getBoolean("EXTRA_ANIMATED");
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.pager = (PagingView) view.findViewById(R.id.carrouselViewPager);
        this.indicatorLayout = (LinearLayout) view.findViewById(R.id.carrouselViewPagerIndicator);
        TypedArray titleResourcesArray;
        TypedArray subTitleResourcesArray;
        TypedArray descriptionResourcesArray;
        if (this.state == State.WELCOME) {
            titleResourcesArray = this.getResources().obtainTypedArray(2130903047);
            subTitleResourcesArray = this.getResources().obtainTypedArray(2130903045);
            descriptionResourcesArray = this.getResources().obtainTypedArray(2130903049);
        } else {
            titleResourcesArray = this.getResources().obtainTypedArray(2130903046);
            subTitleResourcesArray = this.getResources().obtainTypedArray(2130903044);
            descriptionResourcesArray = this.getResources().obtainTypedArray(2130903048);
        }

        // The count comes from the title array; the subtitle and description arrays are read at
        // the same indices, and an entry that is not a resource reference yields -1.
        final int resourcesArraySize = titleResourcesArray.length();
        final int[][] resourceIds = new int[resourcesArraySize][3];
        for (int i = 0; i < resourceIds.length; ++i) {
            resourceIds[i][0] = titleResourcesArray.getResourceId(i, -1);
            resourceIds[i][1] = subTitleResourcesArray.getResourceId(i, -1);
            resourceIds[i][2] = descriptionResourcesArray.getResourceId(i, -1);
        }

        // The arrays are recycled as soon as their ids are copied into resourceIds, which is why
        // the copy is made first.
        titleResourcesArray.recycle();
        subTitleResourcesArray.recycle();
        descriptionResourcesArray.recycle();
        WelcomePagerAdapter adapter = new WelcomePagerAdapter(this.getContext(), resourceIds);
        // Counts indicator dots. For HELP and WELCOME one entry goes to the trailing page, so five
        // array entries give four dots. Forcing animated true there limits the onResume preview to
        // UPDATE.
        int finalPosition = resourceIds.length;
        if (this.state == State.HELP || this.state == State.WELCOME) {
            this.animated = true;
            adapter.pageCount--;
            adapter.hasTrailingPage = true;
            --finalPosition;
        }

        if (this.state == State.HELP) {
            LinearLayout customActionButtons = (LinearLayout) view.findViewById(R.id.customActionButtonsLinearLayout);
            customActionButtons.setVisibility(View.GONE);
        }

        int padding;
        for (padding = 0; padding < finalPosition; ++padding) {
            ImageView indicatorView = new ImageView(this.getContext());
            indicatorView.setPadding(8, 8, 8, 8);
            // The first dot starts selected to match page zero.
            if (padding == 0) {
                indicatorView.setImageDrawable(DrawableLoader.getDrawable(this.getContext(), 2131231363));
            } else {
                indicatorView.setImageDrawable(DrawableLoader.getDrawable(this.getContext(), 2131231362));
            }

            this.indicatorLayout.addView(indicatorView);
        }

        // When animated, the adapter goes straight to the leading-page setup that settleCarousel
        // applies later; otherwise the dots stay hidden and paging stays off until the preview
        // ends.
        if (this.animated) {
            adapter.pageCount--;
            adapter.hasLeadingPage = true;
            this.indicatorLayout.setVisibility(View.VISIBLE);
            this.pager.setPagingEnabled(true);
        } else {
            this.indicatorLayout.setVisibility(View.GONE);
            this.pager.setPagingEnabled(false);
        }

        this.pager.setAdapter(adapter);
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageSelected(int position) {
                // Skips the dot update once the fragment is detached, since getContext then
                // returns null.
                if (isAdded()) {
                    for (int i = 0; i < indicatorLayout.getChildCount(); ++i) {
                        ImageView imageView = (ImageView) indicatorLayout.getChildAt(i);
                        if (i == position) {
                            imageView.setImageDrawable(DrawableLoader.getDrawable(getContext(), 2131231363));
                        } else {
                            imageView.setImageDrawable(DrawableLoader.getDrawable(getContext(), 2131231362));
                        }
                    }

                    indicatorLayout.invalidate();
                }

                // In WELCOME, the last page (for example position 3 when pageCount is 4) swaps the
                // sign-on text for another string and hides the skip button and divider; other
                // pages restore them.
                if (state == State.WELCOME) {
                    TextView actionSignon = (TextView) view.findViewById(R.id.action_signon);
                    TextView skipExplanationButton = (TextView) view.findViewById(R.id.action_skipExplanation);
                    View buttonDivider = view.findViewById(R.id.buttondivider);
                    boolean last = adapter.pageCount - 1 == position;
                    int visibility = last ? View.GONE : View.VISIBLE;
                    int textId;
                    if (last) {
                        textId = 2131886224;
                    } else {
                        textId = getButtonTextResId(state);
                    }

                    actionSignon.setText(textId);
                    skipExplanationButton.setVisibility(visibility);
                    buttonDivider.setVisibility(visibility);
                }
            }
        };
        // Kept so onDestroyView can detach it, because the listener captures this view.
        this.pageListener = pageListener;
        this.pager.addOnPageChangeListener(pageListener);

        TextView actionSignon = (TextView) view.findViewById(R.id.action_signon);
        actionSignon.setText(getButtonTextResId(this.state));
        actionSignon.setOnClickListener(new NextPageClickListener(this));
        TextView skipButton = (Button) view.findViewById(R.id.action_skipExplanation);
        View divider = view.findViewById(R.id.buttondivider);
        // The skip button and divider are shown only in WELCOME.
        if (this.state != State.WELCOME) {
            skipButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        skipButton.setOnClickListener(new DividerClickListener(this));
    }

    /**
     * Each of the three states has a case, so the -1 fallback is not reached.
     */
    private static int getButtonTextResId(State state) {
        int result = -1;
        switch (state) {
            case HELP:
                result = 2131886223;
                break;
            case UPDATE:
                result = 2131886226;
                break;
            case WELCOME:
                result = 2131887718;
                break;
            default:
                break;
        }

        return result;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The animator exists only if onResume created it. Cancelling a started animator reports
        // cancel and then end to this listener, so the carousel settles and the second call
        // returns early.
        if (this.animator != null) {
            this.animator.cancel();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // The preview runs only while the carousel is unsettled and still at its starting scroll
        // offset.
        if (!this.animated && this.pager.getScrollX() == 0) {
            this.animator = new ValueAnimator();
            this.animator = ValueAnimator.ofFloat(new float[]{0.0F, -600.0F});
            // Waits the platform medium animation time plus 300 ms, then moves the value from 0 to
            // -600 over 1500 ms; negative fake-drag steps scroll towards the next page.
            this.animator.setStartDelay((long) (this.getResources().getInteger(android.R.integer.config_mediumAnimTime) + 300));
            this.animator.setDuration(1500L);
            this.animator.setInterpolator(new AccelerateDecelerateInterpolator());
            // The fragment is both the update listener, which applies drag steps, and the
            // lifecycle listener, which begins the fake drag and settles the carousel.
            this.animator.addUpdateListener(this);
            this.animator.addListener(this);
            this.animator.start();
        }

        // Runs on every resume, whether or not the preview started.
        CryptoSuccessCallback callback = new CryptoSuccessCallback(this);
        this.activity.runWithEvent(callback);
    }

    @Override
    public final void onDestroyView() {
        // Removed before the view is torn down, so the pager stops calling a listener that holds
        // the old view.
        this.pager.removeOnPageChangeListener(this.pageListener);
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("EXTRA_ANIMATED", this.animated);
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // The context must implement Host, or this cast throws ClassCastException.
        this.host = (WelcomeCarouselFragment.Host) context;
    }

    // Ends the preview drag and switches the carousel to normal paging from the first page.
    private void settleCarousel() {
        // Guards against a second call, since a cancel is followed by an end, and against a
        // carousel that already started settled.
        if (this.animated) {
            return;
        }
        this.animated = true;
        // Ends any fake drag still in progress, as after a cancel, before the adapter is reshaped.
        if (this.pager.isFakeDragging()) {
            this.pager.endFakeDrag();
        }

        WelcomePagerAdapter adapter = (WelcomePagerAdapter) this.pager.getAdapter();
        adapter.pageCount--;
        adapter.hasLeadingPage = true;
        this.pager.setPagingEnabled(true);
        // Makes the pager reread the reduced page count before jumping to page 0 without smooth
        // scrolling.
        adapter.notifyDataSetChanged();

        this.pager.setCurrentItem(0, false);
        // The dots are revealed only now that paging is enabled.
        this.indicatorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.settleCarousel();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.settleCarousel();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    // Starts a simulated drag so the animator can preview the swipe gesture.
    @Override
    public final void onAnimationStart(Animator animation) {
        // The fake drag starts only when the pager has child views.
        this.lastDragValue = 0.0F;
        if (this.pager.getChildCount() > 0) {
            this.pager.beginFakeDrag();
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // No step is applied if no fake drag began, for example when the pager had no child views.
        // Values 0, -40 and -100 give steps of -40 and then -60, and the steps add up to -600 by
        // the end.
        if (this.pager.isFakeDragging()) {
            // The change in animated value since the last frame is applied as this frame's step.
            float value = ((Float) animation.getAnimatedValue()).floatValue();
            this.pager.fakeDragBy(value - this.lastDragValue);
            this.lastDragValue = value;
        }
    }

    @Override
    public final int getTitleResId() {
        // Each state maps to its own title string; -1 is returned only if no case matches.
        int result = -1;
        switch (this.state) {
            case UPDATE:
                result = 2131887604;
                break;
            case WELCOME:
                result = 2131887605;
                break;
            case HELP:
                result = 2131887816;
        }

        return result;
    }

    @Override
    public final int getLayoutResId() {
        return 2131558468;
    }

    /**
     * Implemented by the attached activity; onAttach stores it in host.
     */
    public interface Host {
        void onCarouselFinished();
    }

    /**
     * Passed through the arguments by ordinal, so reordering the constants changes what stored
     * arguments mean.
     */
    public enum State {
        WELCOME,
        UPDATE,
        HELP
    }
}
