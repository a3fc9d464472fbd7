/*
 * Two independent dot animations. startAnimation runs a chain of three 75 ms steps: StartStep
 * grows the first view's start margin, MiddleStep shrinks it and then grows the last view's end
 * margin, and EndStep shrinks that margin back, so the whole chain takes about 225 ms. Each step
 * is the update listener of its own ValueAnimator, and that animator's StepEndListener starts the
 * next step or, after EndStep, calls FinishListener.onFinished. bounce instead scales every view
 * at once in alternating directions. Listeners add themselves to the shared animatorCallback on
 * start and remove themselves on end or cancel.
 */
package app.model;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import java.util.ArrayList;
import java.util.List;

public final class BounceAnimations {
    private static final Callback<TrackedListener> animatorCallback = new Callback("Animator");

    // Last step: the right margin shrinks back to zero.
    static final class EndStep extends Step {
        public EndStep(Context context, List<ImageView> views, FinishListener activity) {
            super(context, views, activity);
        }

        @Override
        protected final float rightOffset(float fraction) {
            // With an offset of 20 px, fraction 0 gives 20, 0.5 gives 10 and 1.0 gives 0.
            return ((float) this.offset) * (1.0f - fraction);
        }

        @Override
        public final Step nextStep() {
            return null;
        }
    }

    static final class StepEndListener extends TrackedListener {
        private Step step;

        public StepEndListener(Step step) {
            super((byte) 0);
            this.step = step;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            // Only EndStep returns null, so onFinished is reached after the third step.
            Step next = this.step.nextStep();
            if (next != null) {
                BounceAnimations.runAnimation(next);
            } else {
                this.step.activity.onFinished();
            }
            // The super call removes this listener from animatorCallback, after the next step has
            // already been started.
            super.onAnimationEnd(animation);
        }
    }

    static class TrackedListener implements Animator.AnimatorListener {
        private TrackedListener() {
        }

        TrackedListener(byte b) {
            this();
        }

        @Override
        public void onAnimationStart(Animator animation) {
            BounceAnimations.animatorCallback.add(this);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            BounceAnimations.animatorCallback.remove(this);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            BounceAnimations.animatorCallback.remove(this);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    public interface FinishListener {
        void onFinished();
    }

    // First step: the left margin grows.
    static final class StartStep extends Step {
        public StartStep(Context context, List<ImageView> views, FinishListener activity) {
            super(context, views, activity);
        }

        @Override
        protected final float leftOffset(float fraction) {
            // With an offset of 20 px, the margin runs from 0 at fraction 0 to 20 at fraction 1.
            return ((float) this.offset) * fraction;
        }

        @Override
        public final Step nextStep() {
            // Each step passes the same views and listener on, and the new step reads its offset
            // from resources again.
            return new MiddleStep(this.context, getViews(), this.activity);
        }
    }

    // Middle step: the left margin shrinks during the first half, the right margin grows during the second.
    static final class MiddleStep extends Step {
        public MiddleStep(Context context, List<ImageView> views, FinishListener activity) {
            super(context, views, activity);
        }

        @Override
        protected final float leftOffset(float fraction) {
            if (fraction < 0.5f) {
                // With offset 20 px, fraction 0 gives 20, 0.25 gives 10, and from 0.5 on the margin
                // is 0.
                return ((float) this.offset) * (1.0f - 2.0f * fraction);
            }
            return 0.0f;
        }

        @Override
        protected final float rightOffset(float fraction) {
            if (fraction >= 0.5f) {
                // With offset 20 px, fraction 0.5 gives 0 and 1.0 gives 20.
                return ((float) this.offset) * (2.0f * fraction - 1.0f);
            }
            return 0.0f;
        }

        @Override
        public final Step nextStep() {
            return new EndStep(this.context, getViews(), this.activity);
        }
    }

    /**
     * Update listener for a single step. Subclasses override leftOffset or rightOffset, and the
     * default of 0 holds the other margin at zero during that step.
     */
    abstract static class Step implements ValueAnimator.AnimatorUpdateListener {
        Context context;
        FinishListener activity;
        protected int offset;
        private List<ImageView> views;

        public abstract Step nextStep();

        public Step(Context context, List<ImageView> views, FinishListener activity) {
            this.context = context;
            this.views = views;
            this.activity = activity;
            // Offset in pixels from a dimension resource; no step sets a margin larger than this.
            this.offset = context.getResources().getDimensionPixelSize(2131165636);
        }

        public final List<ImageView> getViews() {
            return this.views;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            float fraction = valueAnimator.getAnimatedFraction();
            // The cast truncates, so 12.7 px becomes a 12 px margin.
            int leftMargin = (int) leftOffset(fraction);
            // The first view gets the start margin and the last view gets the end margin. With one
            // view, both margins land on it. An empty list throws IndexOutOfBoundsException, and
            // layout params that are not RowLayout.LayoutParams throw ClassCastException.
            ImageView leftDot = this.views.get(0);
            RowLayout.LayoutParams leftParams = (RowLayout.LayoutParams) leftDot.getLayoutParams();
            leftParams.setMarginStart(leftMargin);
            // Reassigning the params requests a new layout, so the margin change shows on this
            // frame.
            leftDot.setLayoutParams(leftParams);
            int rightMargin = (int) rightOffset(fraction);
            ImageView rightDot = this.views.get(this.views.size() - 1);
            RowLayout.LayoutParams rightParams = (RowLayout.LayoutParams) rightDot.getLayoutParams();
            rightParams.setMarginEnd(rightMargin);
            rightDot.setLayoutParams(rightParams);
        }

        protected float leftOffset(float fraction) {
            return 0.0f;
        }

        protected float rightOffset(float fraction) {
            return 0.0f;
        }
    }

    public static void reverseAnimator(ObjectAnimator animator) {
        animator.reverse();
    }

    public static void startAnimation(Context context, List<ImageView> views, FinishListener activity) {
        runAnimation(new StartStep(context, views, activity));
    }

    // Runs one step; its end listener starts the next step.
    private static void runAnimation(Step step) {
        // Each step animates a plain 0 to 1 fraction, and the step turns that fraction into
        // margins.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(step);
        animator.addListener(new StepEndListener(step));
        Context context = step.context;
        animator.setDuration(75L);
        animator.start();
    }

    /**
     * The set is started here and returned. Its oscillation has no repeat limit, so it runs until
     * the set is stopped.
     */
    public static AnimatorSet bounce(List<ImageView> views) {
        List<Animator> all = new ArrayList<>();
        boolean scaleUp = true;
        for (ImageView view : views) {
            // Views alternate: the first grows to 1.25 and then swings to 0.75, the second shrinks
            // to 0.75 and then swings to 1.25, and so on.
            ObjectAnimator objectAnimatorUp = scaleAnimator(view, scaleUp ? 1.25f : 0.75f, 150);
            ObjectAnimator objectAnimatorOscillate = scaleAnimator(view, scaleUp ? 0.75f : 1.25f, 300);
            // Repeat mode 2 is REVERSE and count -1 is INFINITE, so each view swings between the
            // two scales for as long as the set runs.
            objectAnimatorOscillate.setRepeatMode(2);
            objectAnimatorOscillate.setRepeatCount(-1);
            // A duration of 0 snaps the view back to scale 1.
            ObjectAnimator objectAnimatorDown = scaleAnimator(view, 1.0f, 0);
            AnimatorSet animatorSetSingle = new AnimatorSet();
            animatorSetSingle.playSequentially(objectAnimatorUp, objectAnimatorOscillate, objectAnimatorDown);
            all.add(animatorSetSingle);
            scaleUp = !scaleUp;
        }
        AnimatorSet animatorSetAll = new AnimatorSet();
        animatorSetAll.playTogether(all);
        animatorSetAll.start();
        return animatorSetAll;
    }

    private static ObjectAnimator scaleAnimator(View view, float scale, int duration) {
        // scaleX and scaleY change together from their current values to the given scale, so the
        // view keeps its aspect ratio.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("scaleX", scale), PropertyValuesHolder.ofFloat("scaleY", scale));
        animator.setDuration((long) duration);
        return animator;
    }
}
