/*
 * Draws an animated circular progress ring: an arc whose ends grow and shrink while the ring
 * rotates, with an optional arrowhead at the arc's end. One infinitely repeating 0-to-1 animator
 * drives everything. Each frame blends the colour, recomputes trims and rotation through
 * applyTransformation and redraws. Each repeat snapshots the arc as the base for the next cycle
 * and advances the colour. start may first run a short collapse phase (restartPending) before the
 * 1332 ms cycle, and stop resets all state.
 */
package app.model;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class ProgressDrawable extends Drawable implements Animatable {
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    private static final Interpolator MATERIAL_INTERPOLATOR = new FastOutSlowInInterpolator();
    /**
     * Default palette with a single entry, so colour cycling wraps back to index 0 every time.
     */
    private static final int[] COLORS = new int[]{-16777216};
    /**
     * Drawing state written by the animator callbacks, start and stop, and read by draw.
     */
    final RingState state;
    /**
     * Count of completed normal cycles since the animator last started; added to the frame
     * fraction to build the canvas rotation.
     */
    float rotationOffset;
    private Resources resources;
    private Animator animator;

    /**
     * Arc geometry, paints and trim values. Trims and rotation are fractions of a full turn, where
     * 1.0 is 360 degrees; the previous* fields hold the values at the start of the current cycle,
     * which applyTransformation interpolates from.
     */
    static final class RingState {
        final RectF arcBounds = new RectF();
        final Paint arcPaint = new Paint();
        final Paint arrowPaint = new Paint();
        final Paint circlePaint = new Paint();
        int arrowHeight;
        int arrowWidth;
        android.graphics.Path arrowPath;
        int currentColor;
        int[] colors;
        int colorIndex;
        float strokeWidth = 5.0f;
        float innerRadius;
        float startTrim = 0.0f;
        float endTrim = 0.0f;
        float rotation = 0.0f;
        float previousStartTrim;
        float previousEndTrim;
        float previousRotation;
        boolean showArrow;
        float arrowScale = 1.0f;
        int alpha = 255;

        RingState() {
            RingState.this.arcPaint.setStrokeCap(Paint.Cap.SQUARE);
            RingState.this.arcPaint.setAntiAlias(true);
            RingState.this.arcPaint.setStyle(Paint.Style.STROKE);
            RingState.this.arrowPaint.setStyle(Paint.Style.FILL);
            RingState.this.arrowPaint.setAntiAlias(true);
            // Colour 0 has zero alpha, so the background circle is invisible unless this paint is
            // changed.
            RingState.this.circlePaint.setColor(0);
        }
    }

    /**
     * Set by start when an arc is already visible; the next repeat then ends the collapse phase
     * and restarts the animator at full duration.
     */
    boolean restartPending;
    /**
     * Canvas rotation in degrees, applied around the bounds centre in draw; separate from the
     * ring's own rotation fraction in RingState.
     */
    private float rotation;

    public ProgressDrawable(Context context) {
        super();
        if (context == null) {
            // Throwing null raises a NullPointerException, so a null context fails here.
            throw null;
        }
        Context context2 = context;
        this.resources = context2.getResources();
        this.state = new RingState();
        RingState ringState = this.state;
        RingState ringState2 = ringState;
        ringState.colors = COLORS;
        ringState2.colorIndex = 0;
        this.state.currentColor = this.state.colors[0];
        RingState ringState3 = this.state;
        ringState3.strokeWidth = 2.5f;
        this.state.arcPaint.setStrokeWidth(2.5f);
        invalidateSelf();
        RingState localState = this.state;
        /**
         * Animation on Progress ProgressDrawable
         */
        RingState localState2 = localState;
        ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f);
        anim.addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Each frame: blend the colour, update trims and rotation, then request a redraw.
                ProgressDrawable.updateColorFromProgress(floatValue, localState2);
                ProgressDrawable.this.applyTransformation(floatValue, localState2, false);
                ProgressDrawable.this.invalidateSelf();
            }
        });
        // Repeats indefinitely, restarting from 0 each time (mode 1 is ValueAnimator.RESTART), at
        // a constant rate; the easing is applied inside applyTransformation instead.
        anim.setRepeatCount(-1);
        anim.setRepeatMode(1);
        anim.setInterpolator(LINEAR_INTERPOLATOR);
        anim.addListener(new AnimatorListener() {
            @Override
            public final void onAnimationStart(Animator animator) {
                // Cycle counting restarts with each fresh start, so the canvas rotation begins at
                // 0 degrees.
                ProgressDrawable.this.rotationOffset = 0.0f;
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
            }

            @Override
            public final void onAnimationCancel(Animator animator) {
            }

            @Override
            public final void onAnimationRepeat(Animator animator) {
                // The update listener skips the frame at exactly 1.0, so the final values are
                // applied here, then saved as the base for the next cycle before moving to the
                // next colour.
                ProgressDrawable.this.applyTransformation(1.0f, localState2, true);
                localState2.previousStartTrim = localState2.startTrim;
                localState2.previousEndTrim = localState2.endTrim;
                localState2.previousRotation = localState2.rotation;
                localState2.colorIndex = (localState2.colorIndex + 1) % localState2.colors.length;
                localState2.currentColor = localState2.colors[localState2.colorIndex];
                // Once the collapse phase has run, the animator is restarted at the full 1332 ms
                // duration without the pending flag, and the arrow is hidden.
                if (ProgressDrawable.this.restartPending) {
                    ProgressDrawable.this.restartPending = false;
                    animator.cancel();
                    animator.setDuration(1332);
                    animator.start();
                    if (localState2.showArrow) {
                        localState2.showArrow = false;
                    }

                } else {
                    // Each normal cycle adds 216 degrees of canvas rotation, so the next cycle
                    // continues from where this one stopped.
                    ProgressDrawable.this.rotationOffset += 1.0f;
                }
            }
        });
        this.animator = anim;
    }


    /**
     *  Sets the stroke width, arrow size and inner radius, converting the given dp values to pixels
     * @param centerRadius inner radius of the ring
     * @param strokeWidth stroke weight
     * @param arrowWidth Arrow width
     * @param arrowHeight Arrow height
     */
    private void setDimensions(float centerRadius, float strokeWidth, float arrowWidth, float arrowHeight) {
        RingState ringState = this.state;
        float density = this.resources.getDisplayMetrics().density;
        // With density 2 and style 0, the stroke becomes 6 px, the inner radius 22 px and the
        // arrow 24 by 12 px; arrow sizes are truncated to whole pixels.
        ringState.strokeWidth = strokeWidth * density;
        ringState.arcPaint.setStrokeWidth(ringState.strokeWidth);
        ringState.innerRadius = centerRadius * density;
        // Changing dimensions also resets the colour to the palette's first entry.
        ringState.colorIndex = 0;
        ringState.currentColor = ringState.colors[0];
        ringState.arrowWidth = (int) (arrowWidth * density);
        ringState.arrowHeight = (int) (density * arrowHeight);
    }

    /**
     * Selects the ring size: 0 for the larger dimensions, anything else for the smaller ones.
     *
     * @param style size code
     */
    public final void setStyle(int style) {
        if (style == 0) {
            setDimensions(11.0f, 3.0f, 12.0f, 6.0f);
        } else {
            setDimensions(7.5f, 2.5f, 10.0f, 5.0f);
        }
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        RingState currentState = this.state;
        RectF arcBounds = currentState.arcBounds;
        // Arc radius measured to the stroke centre: inner radius plus half the stroke.
        float f = currentState.innerRadius + (currentState.strokeWidth / 2.0f);
        // Without a positive inner radius the ring fills the bounds, leaving room for the wider of
        // half the arrow and half the stroke: for 100 by 100 bounds, a 10 px arrow at scale 1 and
        // a 5 px stroke, the radius is 50 - 5 = 45.
        if (currentState.innerRadius <= 0.0f) {
            f = (((float) Math.min(bounds.width(), bounds.height())) / 2.0f) - Math.max((((float) currentState.arrowWidth) * currentState.arrowScale) / 2.0f, currentState.strokeWidth / 2.0f);
        }
        arcBounds.set(((float) bounds.centerX()) - f, ((float) bounds.centerY()) - f, ((float) bounds.centerX()) + f, f + ((float) bounds.centerY()));
        // Trims plus rotation, in turns, become degrees: startTrim 0.1, endTrim 0.4 and rotation
        // 0.2 give a start of 108 and a sweep of 216 - 108 = 108.
        float startAngle = (currentState.startTrim + currentState.rotation) * 360.0f;
        float sweepAngle = ((currentState.endTrim + currentState.rotation) * 360.0f) - startAngle;
        currentState.arcPaint.setColor(currentState.currentColor);
        currentState.arcPaint.setAlpha(currentState.alpha);
        float inset = currentState.strokeWidth / 2.0f;
        // The background circle is drawn inset by half the stroke, then the bounds are widened
        // back for the arc.
        arcBounds.inset(inset, inset);
        canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), arcBounds.width() / 2.0f, currentState.circlePaint);
        arcBounds.inset(-inset, -inset);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, currentState.arcPaint);
        if (currentState.showArrow) {
            // The arrow path is created once and reset on later frames.
            if (currentState.arrowPath == null) {
                currentState.arrowPath = new android.graphics.Path();
                currentState.arrowPath.setFillType(android.graphics.Path.FillType.EVEN_ODD);
            } else {
                currentState.arrowPath.reset();
            }
            f = 0.0f;
            // The arrow is a triangle arrowWidth*arrowScale wide and arrowHeight*arrowScale tall,
            // centred on the arc radius at the 0-degree position, then rotated to the arc's end
            // angle.
            float min = (((float) Math.min(arcBounds.width(), arcBounds.height())) / 2.0f) * 1.0f;
            float arrowInset = (((float) currentState.arrowWidth) * currentState.arrowScale) / 2.0f;
            currentState.arrowPath.moveTo(f, f);
            currentState.arrowPath.lineTo(((float) currentState.arrowWidth) * currentState.arrowScale, f);
            currentState.arrowPath.lineTo((((float) currentState.arrowWidth) * currentState.arrowScale) / 2.0f, ((float) currentState.arrowHeight) * currentState.arrowScale);
            currentState.arrowPath.offset((min + arcBounds.centerX()) - arrowInset, arcBounds.centerY() + (currentState.strokeWidth / 2.0f));
            currentState.arrowPath.close();
            currentState.arrowPaint.setColor(currentState.currentColor);
            currentState.arrowPaint.setAlpha(currentState.alpha);
            canvas.save();
            canvas.rotate(startAngle + sweepAngle, arcBounds.centerX(), arcBounds.centerY());
            canvas.drawPath(currentState.arrowPath, currentState.arrowPaint);
            canvas.restore();
        }

        canvas.restore();
    }

    @Override
    public final void setAlpha(int alpha) {
        state.alpha = alpha;
        invalidateSelf();
    }

    /**
     * @return the current alpha
     */
    @Override
    public final int getAlpha() {
        return state.alpha;
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        // The filter is set on the arc paint only.
        state.arcPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public final void start() {
        // Cancelling first means calling start while running begins again from the current trims.
        animator.cancel();
        state.previousStartTrim = state.startTrim;
        state.previousEndTrim = state.endTrim;
        state.previousRotation = state.rotation;
        // If an arc is visible, a 666 ms collapse phase runs first; the repeat callback then
        // starts the normal cycle.
        if (state.endTrim != state.startTrim) {
            restartPending = true;
            animator.setDuration(666);
            animator.start();
            return;
        }
        // Otherwise a full cycle starts from an empty arc at the first colour.
        state.colorIndex = 0;
        state.currentColor = state.colors[state.colorIndex];
        state.previousStartTrim = 0.0f;
        state.previousEndTrim = 0.0f;
        state.previousRotation = 0.0f;
        state.startTrim = 0.0f;
        state.endTrim = 0.0f;
        state.rotation = 0.0f;
        animator.setDuration(1332);
        animator.start();
    }

    @Override
    public final void stop() {
        animator.cancel();
        // Besides what start's full-cycle path resets, stop also zeroes the canvas rotation and
        // hides the arrow, then redraws.
        rotation = 0.0f;
        if (state.showArrow) {
            state.showArrow = false;
        }
        state.colorIndex = 0;
        state.currentColor = state.colors[state.colorIndex];
        state.previousStartTrim = 0.0f;
        state.previousEndTrim = 0.0f;
        state.previousRotation = 0.0f;
        state.startTrim = 0.0f;
        state.endTrim = 0.0f;
        state.rotation = 0.0f;
        invalidateSelf();
    }

    static void updateColorFromProgress(float progress, RingState ringState) {
        // In the last quarter of a cycle the colour blends toward the next palette entry; at
        // progress 0.875 the blend fraction is (0.875 - 0.75) / 0.25 = 0.5. With the one-entry
        // default palette both ends are the same colour.
        if (progress > 0.75f) {
            ringState.currentColor = interpolateColor((progress - 0.75f) / 0.25f, ringState.colors[ringState.colorIndex], ringState.colors[(ringState.colorIndex + 1) % ringState.colors.length]);
        } else {
            ringState.currentColor = ringState.colors[ringState.colorIndex];
        }
    }

    final void applyTransformation(float interpolatedTime, RingState ringState, boolean lastFrame) {
        // Collapse phase: startTrim moves to 0.01 short of the previous end, and rotation advances
        // to floor(previousRotation / 0.8) + 1. For previousRotation 0.42, floor(0.525) + 1 = 1,
        // so rotation moves from 0.42 to 1.0.
        if (this.restartPending) {
            updateColorFromProgress(interpolatedTime, ringState);
            float floor = (float) (Math.floor((double) (ringState.previousRotation / 0.8f)) + 1.0d);
            ringState.startTrim = ringState.previousStartTrim + ((ringState.previousEndTrim - 0.01f) - ringState.previousStartTrim) * interpolatedTime;
            ringState.endTrim = ringState.previousEndTrim;
            ringState.rotation = ringState.previousRotation + ((floor - ringState.previousRotation) * interpolatedTime);
        } else if (interpolatedTime != 1.0f || lastFrame) {
            float startTrim;
            float interpolation;
            float startingRotation = ringState.previousRotation;
            // First half: the end runs ahead from 0.01 to 0.80 turn past the previous start with
            // fast-out-slow-in easing while the start holds. Second half: the end stays 0.79 past
            // the previous start and the start catches up until 0.01 turn of arc remains.
            if (interpolatedTime < 0.5f) {
                startTrim = ringState.previousStartTrim;
                interpolation = ((MATERIAL_INTERPOLATOR.getInterpolation(interpolatedTime / 0.5f) * 0.79f) + 0.01f) + startTrim;
            } else {
                interpolation = ringState.previousStartTrim + 0.79f;
                startTrim = interpolation - ((0.79f * (1.0f - MATERIAL_INTERPOLATOR.getInterpolation((interpolatedTime - 0.5f) / 0.5f))) + 0.01f);
            }
            float groupRotation = this.rotationOffset + interpolatedTime;
            ringState.startTrim = startTrim;
            ringState.endTrim = interpolation;
            // The ring's own rotation gains about 0.21 turn per cycle, while the canvas rotation
            // is (rotationOffset + t) times 216 degrees.
            ringState.rotation = startingRotation + (0.20999998f * interpolatedTime);
            this.rotation = groupRotation * 216.0f;
        }
    }

    /**
     * Interpolates each ARGB channel linearly and on its own: halfway between channel values 0 and
     * 200 gives 100; fractional parts are truncated.
     */
    private static int interpolateColor(float fraction, int startColor, int endColor) {
        // The unsigned shift keeps the alpha byte from being sign-extended.
        int startA = startColor >>> 24;
        int startR = (startColor >> 16) & 0xff;
        int startG = (startColor >> 8) & 0xff;
        int startB = startColor & 0xff;
        return (startA + (int) (((endColor >>> 24) - startA) * fraction)) << 24
                | (startR + (int) ((((endColor >> 16) & 0xff) - startR) * fraction)) << 16
                | (startG + (int) ((((endColor >> 8) & 0xff) - startG) * fraction)) << 8
                | (startB + (int) (fraction * ((endColor & 0xff) - startB)));
    }
}
