/*
 * Expand and collapse animations that change a view's layout height frame by frame, plus a
 * rotation about the view's centre. Both animate overloads wrap the optional CompletionListener in
 * a NotifyingListener. That listener adds itself to the shared animationCallback on start, and on
 * end runs the callback and removes itself. The length of expand and collapse comes from
 * getAnimationDuration, so taller views animate for longer.
 */
package app.model;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;

public final class ViewAnimations {
    private static final Callback<Animation.AnimationListener> animationCallback = new Callback("Animation");

    public interface CompletionListener {
        void onComplete();
    }

    public static final class NotifyingListener implements Animation.AnimationListener {
        private CompletionListener endCallback;

        public NotifyingListener(CompletionListener callback) {
            this.endCallback = callback;
        }

        @Override
        public final void onAnimationStart(Animation animation) {
            ViewAnimations.animationCallback().add(this);
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            // The callback is null when the two-argument animate is used, and it runs before the
            // listener is removed.
            CompletionListener complete = this.endCallback;
            if (complete != null) {
                complete.onComplete();
            }
            ViewAnimations.animationCallback().remove(this);
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {
        }
    }

    static Callback animationCallback() {
        return animationCallback;
    }

    public static void animate(View view, boolean expand, CompletionListener onAnimationComplete) {
        NotifyingListener animationListener = new NotifyingListener(onAnimationComplete);
        if (expand) {
            expand(view, animationListener);
        } else {
            collapse(view, animationListener);
        }
    }

    private static void expand(final View view, Animation.AnimationListener onAnimationEnd) {
        view.measure(-1, -2);
        final int targetHeight = view.getMeasuredHeight();
        // The height is set to 0 before the view becomes VISIBLE, so the first drawn frame does
        // not show the full content.
        view.getLayoutParams().height = 0;
        // The height starts at 0 and the view is made VISIBLE before the first frame.
        view.setVisibility(View.VISIBLE);
        Animation anim = new Animation() {
            @Override
            protected final void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1.0f) {
                    // On the last frame the height becomes WRAP_CONTENT, so later content changes
                    // still resize the view. Before that, a 200 px target at time 0.25 gives 50
                    // px.
                    view.getLayoutParams().height = -2;
                } else {
                    view.getLayoutParams().height = (int) (((float) targetHeight) * interpolatedTime);
                }
                view.requestLayout();
            }

            @Override
            public final boolean willChangeBounds() {
                return true;
            }
        };
        anim.setDuration((long) getAnimationDuration(view));
        anim.setAnimationListener(onAnimationEnd);
        view.startAnimation(anim);
    }

    private static void collapse(final View view, Animation.AnimationListener onAnimationEnd) {
        // Uses the last measured height without measuring again, so the view must already have
        // been measured.
        final int initialHeight = view.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected final void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1.0f) {
                    // On the final frame the view becomes GONE and the height from the
                    // previous frame stays in the params. expand sets it back to 0.
                    view.setVisibility(View.GONE);
                    return;
                }
                // A 200 px height at time 0.25 gives 150 px.
                view.getLayoutParams().height = initialHeight - ((int) (((float) initialHeight) * interpolatedTime));
                view.requestLayout();
            }

            @Override
            public final boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration((long) getAnimationDuration(view));
        a.setAnimationListener(onAnimationEnd);
        view.startAnimation(a);
    }

    public static void animate(View view, boolean expand) {
        NotifyingListener animationListener = new NotifyingListener(null);
        if (expand) {
            expand(view, animationListener);
        } else {
            collapse(view, animationListener);
        }
    }

    // Duration in milliseconds: twice the measured height in dp.
    public static int getAnimationDuration(View view) {
        view.measure(-1, -2);
        // A view 150 px tall at density 1.5 is 100 dp, and the shift doubles that to 200 ms.
        return ((int) (((float) view.getMeasuredHeight()) / view.getContext().getResources().getDisplayMetrics().density)) << 1;
    }

    public static void rotate(View target, float from, float to, int duration) {
        // Mode 1 is RELATIVE_TO_SELF, so the 0.5 pivots put the rotation about the view's centre.
        RotateAnimation anim = new RotateAnimation(from, to, 1, 0.5f, 1, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        // fillAfter keeps the final angle after the animation ends instead of returning to the
        // start angle.
        anim.setFillAfter(true);
        anim.setDuration((long) duration);
        target.startAnimation(anim);
    }
}
