/*
 * Draws a calendar gauge: each day that has messages gets a marker on an arc, a marker shows
 * today, a center badge shows the summary amount, and a popup shows the summed amount of the
 * selected day. The constructors inflate the layout and wait for the first global layout.
 * onGlobalLayout sizes everything from the measured height, creates the arc gauge and badge, and
 * calls updateDays. It then starts a one-second sweep that onAngleAnimate turns into today-marker
 * and gauge positions. A touch picks the nearest day view within 200 pixels, selects it through
 * selectDay and reports its index to the DaySelectListener.
 */
package app.model;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class CalendarView2 extends RelativeLayout implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Set to 38% of the measured height; selectDay sizes the popup as 45% of it.
     */
    private float badgeRadius;
    public CenterBadgeView centerBadge;
    /**
     * Vertical offset (6% of height) passed to updateLayout for day views that are not
     * EventDayView.
     */
    private float dayOffset;
    /**
     * Keyed by day index counted from the start date; updateDays replaces the whole map on each
     * call.
     */
    Map<Integer, SafeDayView> dayViews;
    /**
     * Offset (10% of height) passed to updateLayout for an EventDayView instead of dayOffset.
     */
    private float eventDayY;
    public SelectedDayPopUp selectedPopUp;
    /**
     * Compared by identity in selectDay, so selecting the same view twice does nothing the second
     * time.
     */
    private SafeDayView selectedDay;
    public AmountSummary summary;
    private float todayMarkerY;
    /**
     * Span of the summary in days. It is the divisor for every arc fraction, and the 1.0 default
     * keeps those fractions finite while summary is null.
     */
    private float totalAngle;
    /**
     * End value of the sweep animation, equal to totalAngle minus today's position.
     */
    private float targetAngle;
    /**
     * Today's position in days from the start date; the static today-marker placement uses it.
     */
    private float angleOffset;
    private ArcGaugeView arcGauge;
    /**
     * (width - height) / 2, which centers a square of side viewHeight horizontally inside the
     * view.
     */
    int horizontalOffset;
    private DaySelectListener listener;
    private TodayMarkerView todayMarker;
    /**
     * Stays 0 until onGlobalLayout reads the measured height.
     */
    int viewHeight;

    /**
     * The viewHeight argument only sets the layout-params height; the field of the same name is
     * filled in later from the measured size. Summary is assigned before computeAngles so that the
     * angles are computed here.
     */
    public CalendarView2(Context context, int viewHeight, AmountSummary summary, DaySelectListener listener) {
        super(context);
        this.dayViews = new HashMap();
        this.totalAngle = 1.0F;
        this.targetAngle = 1.0F;
        this.angleOffset = 1.0F;
        this.viewHeight = 0;
        this.horizontalOffset = 0;
        this.summary = summary;
        this.listener = listener;
        this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, viewHeight));
        this.inflate(this.getContext(), 2131558680, this);
        this.computeAngles();
        // Sizing waits for the first layout pass; onGlobalLayout removes this listener so its
        // setup runs once.
        this.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.setOnTouchListener(this);
    }


    /**
     * With this constructor summary and listener stay null, so computeAngles returns at once and
     * the angle fields keep their 1.0 defaults.
     */
    public CalendarView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.dayViews = new HashMap();
        this.totalAngle = 1.0F;
        this.targetAngle = 1.0F;
        this.angleOffset = 1.0F;
        this.viewHeight = 0;
        this.horizontalOffset = 0;
        this.inflate(this.getContext(), 2131558680, this);
        this.computeAngles();
        this.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.setOnTouchListener(this);
    }

    public CalendarView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.dayViews = new HashMap();
        this.totalAngle = 1.0F;
        this.targetAngle = 1.0F;
        this.angleOffset = 1.0F;
        this.viewHeight = 0;
        this.horizontalOffset = 0;
        this.inflate(this.getContext(), 2131558680, this);
        this.computeAngles();
        this.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.setOnTouchListener(this);
    }

    /**
     * Worked example: a 30-day span with today 10 days before the end gives totalAngle 30, today
     * 30 - 10 - 1 = 19, so angleOffset is 19 and targetAngle is 11.
     */
    private void computeAngles() {
        if (this.summary == null) return;
        this.totalAngle = DateUtils.daysBetween(this.summary.startDate, this.summary.endDate);
        float today = this.totalAngle - DateUtils.daysBetween(DateUtils.currentCalendar(), this.summary.endDate) - 1.0F;
        this.angleOffset = today;
        this.targetAngle = this.totalAngle - today;
    }

    /**
     * Rebuilds the day markers from summary.messages and the today marker, positioning each on the
     * arc by its day index. When animate is true the day views start transparent and the today
     * marker is left for onAngleAnimate to place.
     */
    public final void updateDays(boolean animate) {
        SafeDayView eventDayView = null;

        Iterator viewIterator;
        // Detaches every old day view before the map is rebuilt.
        for (viewIterator = this.dayViews.values().iterator(); viewIterator.hasNext(); this.removeView((View) viewIterator.next())) {
        }

        float x;
        if (this.summary != null && this.summary.messages != null) {
            Context context = this.getContext();
            Map<Integer, SafeDayView> dayViews = new HashMap();
            // TreeMap keeps the groups in ascending day-index order, so views are created and
            // positioned from earliest to latest.
            Map dayGroups = new TreeMap();
            Iterator messageIterator = this.summary.messages.iterator();

            MessageRecord message;
            while (messageIterator.hasNext()) {
                message = (MessageRecord) messageIterator.next();
                // Day index is the total span minus the days from the message to the end; a 30-day
                // span with a message 10 days before the end gives index 20.
                int day = DateUtils.daysBetween(this.summary.startDate, this.summary.endDate) - DateUtils.daysBetween(message.date, this.summary.endDate);
                if (!dayGroups.containsKey(day)) {
                    List dayGroup = Collections.singletonList(message);
                    DayGroup group = new DayGroup(day, dayGroup);
                    dayGroups.put(day, group);
                } else {
                    DayGroup existingGroup = (DayGroup)dayGroups.get(day);
                    if (existingGroup != null) {
                        existingGroup.items.add(message);
                    }
                }
            }

            Iterator groupIterator = dayGroups.values().iterator();

            while(groupIterator.hasNext()) {
                DayGroup group = (DayGroup)groupIterator.next();
                SafeDayView dayView = SafeDayView.create(context, group);
                dayViews.put(group.index, dayView);
            }

            this.dayViews = dayViews;
            Iterator entryIterator = this.dayViews.entrySet().iterator();

            while(entryIterator.hasNext()) {
                Map.Entry otherEntry = (Map.Entry)entryIterator.next();
                int dayIndex = ((Integer)otherEntry.getKey()).intValue();
                SafeDayView dc1 = (SafeDayView)otherEntry.getValue();
                // angle of this day on the gauge's arc
                float angle = (float)Math.toRadians(this.arcGauge.sweepAngle - this.arcGauge.sweepAngle / this.totalAngle * (float)dayIndex + (this.arcGauge.sweepAngle - this.arcGauge.startAngle));
                // Example with sweepAngle 180 and startAngle 180: index 0 gives 180 degrees, so
                // cos is -1 and x is centerX - radius (left end); index equal to totalAngle gives
                // 0 degrees (right end).
                x = (float)(this.arcGauge.centerX + this.arcGauge.radius * Math.cos(angle)) + (float)this.horizontalOffset;
                // Same angle as above; y subtracts radius * sin because screen y grows downward,
                // so positive sines place the day above centerY.
                float yAngle = (float)Math.toRadians(this.arcGauge.sweepAngle - (float)dayIndex * (this.arcGauge.sweepAngle / this.totalAngle) + (this.arcGauge.sweepAngle - this.arcGauge.startAngle));
                float y = (float)(this.arcGauge.centerY - this.arcGauge.radius * Math.sin(yAngle));
                // An EventDayView is not added inside the loop; the last one seen is added after
                // the loop, putting it above the plain day views in drawing order.
                if (dc1 instanceof EventDayView) {
                    dc1.updateLayout(x, y, this.eventDayY);
                    eventDayView = dc1;
                } else {
                    this.addView(dc1);
                    dc1.updateLayout(x, y, this.dayOffset);
                }

                // The fade animator started in onGlobalLayout raises these alphas back to 1.
                if (animate) {
                    dc1.setAlpha(0.0F);
                }
            }
        }

        if (eventDayView != null) {
            this.addView(eventDayView);
        }

        // The today marker is replaced on every call rather than reused.
        this.removeView(this.todayMarker);
        // One greater than angleOffset for the same dates, since computeAngles subtracts an extra
        // 1.
        int todayIndex = DateUtils.daysBetween(this.summary.startDate, this.summary.endDate) - DateUtils.daysBetween(DateUtils.currentCalendar(), this.summary.endDate);
        DayGroup todayGroup = new DayGroup(todayIndex, this.summary.messages);
        this.todayMarker = new TodayMarkerView(this.getContext(), todayGroup);
        this.addView(this.todayMarker);
        // When animated, onAngleAnimate moves the marker instead, ending at the same angleOffset
        // position used here.
        if (!animate) {
            float angle1 = (float)Math.toRadians(this.arcGauge.sweepAngle - this.angleOffset * (this.arcGauge.sweepAngle / this.totalAngle) + (this.arcGauge.sweepAngle - this.arcGauge.startAngle));
            x = (float)(this.arcGauge.centerX + this.arcGauge.radius * Math.cos(angle1)) + (float)this.horizontalOffset;
            float yAngle1 = (float)Math.toRadians(this.arcGauge.sweepAngle - this.angleOffset * (this.arcGauge.sweepAngle / this.totalAngle) + (this.arcGauge.sweepAngle - this.arcGauge.startAngle));
            float y1 = (float)(this.arcGauge.centerY - this.arcGauge.radius * Math.sin(yAngle1));
            this.todayMarker.placeAt(x, y1, this.todayMarkerY);
        }

    }

    /**
     * Position runs from totalAngle down to targetAngle, so adjustedPosition runs from 0 up to
     * angleOffset. With 30 and 11 the marker travels from day 0 to day 19 while the gauge value
     * falls from 30 to 11 against a maximum of 30.
     */
    public final void onAngleAnimate(ValueAnimator animation) {
        float position = ((Float)animation.getAnimatedValue()).floatValue();
        float adjustedPosition = this.totalAngle - position;
        float angle = (float)Math.toRadians(this.arcGauge.sweepAngle - this.arcGauge.sweepAngle / this.totalAngle * adjustedPosition + (this.arcGauge.sweepAngle - this.arcGauge.startAngle));
        float x = (float)(this.arcGauge.centerX + this.arcGauge.radius * Math.cos(angle)) + (float)this.horizontalOffset;
        float yAngle = (float)Math.toRadians(this.arcGauge.sweepAngle - adjustedPosition * (this.arcGauge.sweepAngle / this.totalAngle) + (this.arcGauge.sweepAngle - this.arcGauge.startAngle));
        float y = (float)(this.arcGauge.centerY - this.arcGauge.radius * Math.sin(yAngle));
        this.todayMarker.placeAt(x, y, this.todayMarkerY);
        this.arcGauge.maxValue = this.totalAngle;
        this.arcGauge.value = position;
        this.arcGauge.invalidate();
    }

    /**
     * An index with no view yields null from the map, which selectDay ignores.
     */
    public final void setDaySelected(int day) {
        if (!this.dayViews.isEmpty()) {
            this.selectDay(this.dayViews.get(day));
        }

    }

    /**
     * Fades out the popup from the previous selection and creates the popup once. It sums the
     * amounts of the day's MessageRecords, shows the formatted total, centers the popup on the
     * day's x, and places it above the day, or below it when it would leave the top edge.
     */
    private void selectDay(SafeDayView dayView) {
        if (dayView != null && this.selectedDay != dayView) {
            if (this.selectedDay != null) {
                this.selectedDay.setDeselected();
                if (this.selectedPopUp != null) {
                    Animation fadeOut = new AlphaAnimation(1.0F, 0.0F);
                    fadeOut.setDuration(300L);
                    this.selectedPopUp.setAlpha(0.0F);
                    this.selectedPopUp.startAnimation(fadeOut);
                }
            }

            if (this.selectedPopUp == null) {
                this.selectedPopUp = new SelectedDayPopUp(this.getContext());
                this.addView(this.selectedPopUp);
            }

            // This size term drives both the above and below offsets computed further down.
            this.selectedPopUp.amount = this.badgeRadius * 0.45F;
            BigDecimal amount = BigDecimal.ZERO;
            if (dayView.dayGroup.items != null && !dayView.dayGroup.items.isEmpty()) {
                MessageRecord x;
                for (Iterator itemIterator = dayView.dayGroup.items.iterator(); itemIterator.hasNext(); amount = amount.add(x.amount.value)) {
                    x = (MessageRecord) itemIterator.next();
                }
            }

            String dp = DutchTextFormatter.formatAmount(amount, true, true);
            dp = PhoneNumbers.normalize(dp);
            this.selectedPopUp.amountText.setText(dp);
            // Passing 0 for both specs measures unconstrained, so getMeasuredWidth gives the
            // text's natural width used to center the popup.
            this.selectedPopUp.amountText.measure(0, 0);

            float x1 = dayView.getX();
            float y = dayView.getY();
            float labelOffset = (float) this.selectedPopUp.amountText.getMeasuredWidth() / 2.0F;
            // Example: badgeRadius 100 gives amount 45; with day y 30 and selectedSize 20, labelY
            // is 30 - (42.75 + 10) = -22.75, so the branch below adds 47.25 + 10 and lands at
            // 34.5.
            float labelY = y - (this.selectedPopUp.amount * 0.95F + dayView.selectedSize / 2.0F);
            // If the popup would go above the top edge, it moves below the day and the up arrow
            // shows instead. INVISIBLE keeps the arrow's space.
            if (labelY < 0.0F) {
                labelY += this.selectedPopUp.amount * 1.05F + dayView.selectedSize / 2.0F;
                this.selectedPopUp.triangleRotated.setVisibility(View.VISIBLE);
                this.selectedPopUp.triangle.setVisibility(View.INVISIBLE);
            } else {
                this.selectedPopUp.triangleRotated.setVisibility(View.INVISIBLE);
                this.selectedPopUp.triangle.setVisibility(View.VISIBLE);
            }

            this.selectedPopUp.setX(x1 - labelOffset);
            this.selectedPopUp.setY(labelY);
            final Animation fadeIn = new AlphaAnimation(0.0F, 1.0F);
            fadeIn.setDuration(300L);
            this.selectedPopUp.setAlpha(1.0F);
            this.selectedPopUp.startAnimation(fadeIn);
            if (dayView.selected) {
                dayView.setDeselected();
            } else {
                dayView.setSelected();
            }

            this.selectedDay = dayView;
        }

    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        SafeDayView selectedDayView = null;
        Collection<SafeDayView> dayViews = this.dayViews.values();
        float evX = event.getX();
        float evY = event.getY();
        if (dayViews != null && dayViews.size() > 0) {
            double minDist = Double.MAX_VALUE;

            SafeDayView sDayView;
            for (Iterator dayIterator = dayViews.iterator(); dayIterator.hasNext(); ) {
                sDayView = (SafeDayView) dayIterator.next();
                float dX = sDayView.getX();
                float dY = sDayView.getY();
                double distX = (double) evX - dX;
                double distY = (double) evY - dY;
                double dist = Math.sqrt(distX * distX + distY * distY);
                if (dist < minDist && dist < (double) (200)) {
                    selectedDayView = sDayView;
                    minDist = dist;
                }
            }
        }

        if (selectedDayView != null && selectedDayView.dayGroup != null) {
            this.selectDay(selectedDayView);
            if (this.listener != null) this.listener.onDaySelected(selectedDayView.dayGroup.index);
        }

        return true;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first so later layout passes do not rebuild the gauge and restart the
        // animations.
        this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.viewHeight = this.getHeight();
        this.horizontalOffset = (this.getWidth() - this.viewHeight) / 2;
        this.todayMarkerY = (float)this.viewHeight * 0.1F;
        this.dayOffset = (float)this.viewHeight * 0.06F;
        this.eventDayY = (float)this.viewHeight * 0.1F;
        this.badgeRadius = (float)this.viewHeight * 0.38F;
        this.computeAngles();
        this.arcGauge = new ArcGaugeView(this.getContext(), this.viewHeight, this.horizontalOffset);
        this.addView(this.arcGauge);
        this.centerBadge = new CenterBadgeView(this.getContext(), this.viewHeight, this.summary.amount);
        this.removeView(this.centerBadge);
        this.addView(this.centerBadge);
        this.updateDays(true);
        // Sweeps from totalAngle to targetAngle over one second; the start listener centers the
        // badge when it begins.
        ValueAnimator angleAnimator = ValueAnimator.ofFloat(new float[]{this.totalAngle, this.targetAngle});
        angleAnimator.setDuration(1000L);
        angleAnimator.addListener(new CalendarViewStartListener(this));
        angleAnimator.addUpdateListener(this::onAngleAnimate);
        angleAnimator.start();
        // The alpha animator only runs when there are day views to fade in.
        if (!this.dayViews.isEmpty()) {
            ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
            animator.setDuration(1000L);
            animator.addUpdateListener(new AlphaAnimationListener(this));
            animator.start();
        }

    }

    /**
     * Receives the day index of the group that was touched.
     */
    public interface DaySelectListener {
        void onDaySelected(int dayIndex);
    }
}
