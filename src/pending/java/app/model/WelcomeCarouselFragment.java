package app.model;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import nl.snsbank.snsbankieren.R;

public final class WelcomeCarouselFragment extends BaseFragment implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    WelcomeCarouselFragment.Host host;
    State state;
    PagingView pager;
    private LinearLayout indicatorLayout;
    private boolean animated;
    private ValueAnimator animator;

    /**
     * The state travels as its enum ordinal, so reordering the State constants changes what
     * existing arguments mean.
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
        // A missing key falls back to WELCOME; arguments are only set by forState, so creating the
        // fragment any other way leaves getArguments() null here.
        this.state = values[arguments.getInt("EXTRA_STATE", State.WELCOME.ordinal())];
        if (savedInstanceState != null) {
            // Restoring the flag keeps the preview swipe from replaying after recreation.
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

        // The title array sets the page count; the subtitle and description arrays are read at the
        // same indexes, and a missing entry yields -1.
        final int resourcesArraySize = titleResourcesArray.length();
        final int[][] resourceIds = new int[resourcesArraySize][3];
        for (int i = 0; i < resourceIds.length; ++i) {
            resourceIds[i][0] = titleResourcesArray.getResourceId(i, -1);
            resourceIds[i][1] = subTitleResourcesArray.getResourceId(i, -1);
            resourceIds[i][2] = descriptionResourcesArray.getResourceId(i, -1);
        }

        // Recycled only after every id has been copied into resourceIds; reading the arrays after
        // this is not allowed.
        titleResourcesArray.recycle();
        subTitleResourcesArray.recycle();
        descriptionResourcesArray.recycle();
        WelcomePagerAdapter adapter = new WelcomePagerAdapter(this.getContext(), resourceIds);
        int finalPosition = resourceIds.length;
        // HELP and WELCOME drop the last page and count as already animated, so only UPDATE ever
        // plays the preview. Example: four titles give finalPosition 3 and three dots.
        if (this.state == State.HELP || this.state == State.WELCOME) {
            this.animated = true;
            adapter.pageCount--;
            adapter.excludeLastPage = true;
            --finalPosition;
        }

        if (this.state == State.HELP) {
            LinearLayout customActionButtons = (LinearLayout) view.findViewById(R.id.customActionButtonsLinearLayout);
            customActionButtons.setVisibility(View.GONE);
        }

        int padding;
        // One dot per page counted in finalPosition, with the first one highlighted.
        for (padding = 0; padding < finalPosition; ++padding) {
            ImageView indicatorView = new ImageView(this.getContext());
            indicatorView.setPadding(8, 8, 8, 8);
            if (padding == 0) {
                indicatorView.setImageDrawable(DrawableLoader.getDrawable(this.getContext(), 2131231363));
            } else {
                indicatorView.setImageDrawable(DrawableLoader.getDrawable(this.getContext(), 2131231362));
            }

            this.indicatorLayout.addView(indicatorView);
        }

        // When no preview is due, the first page is hidden at once; otherwise it stays, with
        // paging locked and dots hidden, until settleCarousel removes it.
        if (this.animated) {
            adapter.pageCount--;
            adapter.excludeFirstPage = true;
            this.indicatorLayout.setVisibility(View.VISIBLE);
            this.pager.setPagingEnabled(true);
        } else {
            this.indicatorLayout.setVisibility(View.GONE);
            this.pager.setPagingEnabled(false);
        }

        this.pager.setAdapter(adapter);
        SwipePager.PageListener pageListener = new SwipePager.PageListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageSelected(int position) {
                // Dots are only repainted while the fragment is active; the WELCOME button swap
                // below runs either way.
                if (!isInactive()) {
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

                if (state == State.WELCOME) {
                    TextView actionSignon = (TextView) view.findViewById(R.id.action_signon);
                    TextView skipExplanationButton = (TextView) view.findViewById(R.id.action_skipExplanation);
                    View buttonDivider = view.findViewById(R.id.buttondivider);
                    // On the adapter's last page, the sign-on button gets different text and skip
                    // and its divider are hidden.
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
        // The listener list is created lazily, so it may still be null here.
        if (this.pager.pageChangeListeners == null) {
            this.pager.pageChangeListeners = new ArrayList<>();
        }
        this.pager.pageChangeListeners.add(pageListener);

        TextView actionSignon = (TextView) view.findViewById(R.id.action_signon);
        actionSignon.setText(getButtonTextResId(this.state));
        actionSignon.setOnClickListener(new NextPageClickListener(this));
        TextView skipButton = (Button) view.findViewById(R.id.action_skipExplanation);
        View divider = view.findViewById(R.id.buttondivider);
        // Skip and its divider are shown only in WELCOME.
        if (this.state != State.WELCOME) {
            skipButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        skipButton.setOnClickListener(new DividerClickListener(this));
    }

    /**
     * Every State constant is handled, so -1 is returned only if a new constant is added without a
     * case.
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
        // Cancelling triggers onAnimationCancel, which settles the carousel, so pausing
        // mid-preview still leaves normal paging.
        if (this.animator != null) {
            this.animator.cancel();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // The preview plays only once and only while the pager sits at its start; the animated
        // value runs from 0 to -600 over 1500 ms.
        if (!this.animated && this.pager.getScrollX() == 0) {
            this.animator = new ValueAnimator();
            this.animator = ValueAnimator.ofFloat(new float[]{0.0F, -600.0F});
            // The delay is the platform medium animation time plus 300 ms, so the swipe starts
            // after the screen transition.
            this.animator.setStartDelay((long) (this.getResources().getInteger(android.R.integer.config_mediumAnimTime) + 300));
            this.animator.setDuration(1500L);
            this.animator.setInterpolator(new AccelerateDecelerateInterpolator());
            this.animator.addUpdateListener(this);
            this.animator.addListener(this);
            this.animator.start();
        }

        // The crypto service is run on every resume, whether or not the preview plays.
        CryptoSuccessCallback callback = new CryptoSuccessCallback(this);
        this.serviceLocator.getCryptoService().execute(callback);
    }

    @Override
    public final void onDestroyView() {
        PagingView pagerView = this.pager;
        if (pagerView.pageChangeListeners == null) {
            pagerView.pageChangeListeners = new ArrayList<>();
        }

        pagerView.pageChangeListeners.add(null);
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
        // The host context must implement Host, or this cast throws ClassCastException.
        this.host = (WelcomeCarouselFragment.Host) context;
    }

    // Ends the preview drag and switches the carousel to normal paging from the first page.
    private void settleCarousel() {
        this.animated = true;
        // Called from both cancel and end; the fakeDragging check means the inner throw is never
        // reached from here.
        if (this.pager.fakeDragging) {
            PagingView fakeDragPager = this.pager;
            if (!fakeDragPager.fakeDragging) {
                throw new IllegalStateException("No fake drag in progress. Call beginFakeDrag first.");
            }

            if (fakeDragPager.adapter != null) {
                VelocityTracker velocityTracker = fakeDragPager.velocityTracker;
                // Velocity is in pixels per second, capped at the pager's maximum fling velocity.
                velocityTracker.computeCurrentVelocity(1000, fakeDragPager.maximumVelocity);
                int initialVelocity = (int) velocityTracker.getXVelocity(fakeDragPager.activePointerId);
                fakeDragPager.populatePending = true;
                int width = fakeDragPager.getMeasuredWidth() - fakeDragPager.getPaddingLeft() - fakeDragPager.getPaddingRight();
                int scrollX = fakeDragPager.getScrollX();
                SwipePager.ItemInfo ii = fakeDragPager.infoForCurrentScrollPosition();
                // The target page comes from the fractional scroll position within the current
                // item, the fling velocity and the total fake drag distance.
                fakeDragPager.setCurrentItemInternal(fakeDragPager.determineTargetPage(ii.position, ((float) scrollX / width - ii.offset) / ii.widthFactor, initialVelocity, (int) (fakeDragPager.lastMotionX - fakeDragPager.initialMotionX)), true, true, initialVelocity);
            }

            fakeDragPager.isBeingDragged = false;
            fakeDragPager.isUnableToDrag = false;
            if (fakeDragPager.velocityTracker != null) {
                fakeDragPager.velocityTracker.recycle();
                fakeDragPager.velocityTracker = null;
            }

            fakeDragPager.fakeDragging = false;
        }

        // The first page is removed here, so the pager must be told its data changed before the
        // jump to item 0.
        WelcomePagerAdapter adapter = (WelcomePagerAdapter) this.pager.adapter;
        adapter.pageCount--;
        adapter.excludeFirstPage = true;
        this.pager.setPagingEnabled(true);
        SwipePagerAdapter dataSetObserver = this.pager.adapter;
        synchronized (dataSetObserver) {
            if (dataSetObserver.viewPagerObserver != null) {
                dataSetObserver.viewPagerObserver.onChanged();
            }
        }
        dataSetObserver.dataSetObservable.notifyChanged();

        this.pager.setCurrentItem(0, false);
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
        PagingView fakeDragPager;
        // The fake drag starts only when the pager has child views and the user is not already
        // dragging it.
        if (this.pager.getChildCount() > 0) {
            fakeDragPager = this.pager;
            if (!fakeDragPager.isBeingDragged) {
                fakeDragPager.fakeDragging = true;
                // Scroll state 1 marks the pager as being dragged.
                fakeDragPager.setScrollState(1);
                fakeDragPager.lastMotionX = 0.0F;
                fakeDragPager.initialMotionX = 0.0F;
                if (fakeDragPager.velocityTracker == null) {
                    fakeDragPager.velocityTracker = VelocityTracker.obtain();
                } else {
                    fakeDragPager.velocityTracker.clear();
                }

                long time = SystemClock.uptimeMillis();
                // A down event at the origin seeds the velocity tracker; its time becomes the down
                // time for later move events.
                MotionEvent ev = MotionEvent.obtain(time, time, 0, 0.0F, 0.0F, 0);
                fakeDragPager.velocityTracker.addMovement(ev);
                ev.recycle();
                fakeDragPager.fakeDragBeginTime = time;
            }
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Frames arriving without an active fake drag are ignored.
        if (this.pager.fakeDragging) {
            PagingView fakeDragPager = this.pager;
            float offset = ((Float) animation.getAnimatedValue()).floatValue();
            if (!fakeDragPager.fakeDragging) {
                throw new IllegalStateException("No fake drag in progress. Call beginFakeDrag first.");
            }

            if (fakeDragPager.adapter != null) {
                // The current animated value is applied as this frame's step; a negative value
                // increases scrollX.
                fakeDragPager.lastMotionX += offset;
                float scrollX = (float) fakeDragPager.getScrollX();
                float targetX = scrollX - offset;
                int measuredWidth = fakeDragPager.getMeasuredWidth();
                int width = measuredWidth - fakeDragPager.getPaddingLeft() - fakeDragPager.getPaddingRight();
                float pageWidth = (float) width;
                float leftBound = fakeDragPager.firstOffset * pageWidth;
                float rightBound = fakeDragPager.lastOffset * pageWidth;
                SwipePager.ItemInfo firstInfo = fakeDragPager.items.get(0);
                ArrayList<SwipePager.ItemInfo> items = fakeDragPager.items;
                SwipePager.ItemInfo lastInfo = items.get(items.size() - 1);
                // The outer bounds hold only when the first or last loaded item is the adapter's
                // end; otherwise the drag stops at that item's offset.
                if (firstInfo.position != 0) {
                    leftBound = pageWidth * firstInfo.offset;
                }

                if (lastInfo.position != fakeDragPager.adapter.getCount() - 1) {
                    rightBound = pageWidth * lastInfo.offset;
                }

                if (targetX < leftBound) {
                    targetX = leftBound;
                } else if (targetX > rightBound) {
                    targetX = rightBound;
                }

                // The fractional part lost by the int cast is carried into lastMotionX so the
                // truncation does not pile up over frames.
                fakeDragPager.lastMotionX += targetX - (float) ((int) targetX);
                fakeDragPager.scrollTo((int) targetX, fakeDragPager.getScrollY());
                fakeDragPager.pageScrolled((int) targetX);
                long time = SystemClock.uptimeMillis();
                // Action 2 is a move event, sharing the down time from onAnimationStart.
                MotionEvent ev = MotionEvent.obtain(fakeDragPager.fakeDragBeginTime, time, 2, fakeDragPager.lastMotionX, 0.0F, 0);
                fakeDragPager.velocityTracker.addMovement(ev);
                ev.recycle();
            }
        }
    }

    @Override
    public final int getTitleResId() {
        // All three states are handled, so -1 is returned only for a newly added constant.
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

    public interface Host {
        void onCarouselFinished();
    }

    public enum State {
        WELCOME,
        UPDATE,
        HELP
    }
}
