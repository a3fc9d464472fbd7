/*
 * Combines two jobs. A static helper inflates a bar chart view for a list of entries. With no
 * entries it shows a progress bar; otherwise it styles the chart, derives value-axis bounds and
 * reference lines from the data, sizes the category labels and installs a marker that follows the
 * selected bar. The rest is a lazily created singleton wrapping Context.bindService and
 * unbindService that records each tracked ServiceConnection in a concurrent map from bind until
 * unbind; UntrackedServiceConnection instances bypass the map.
 */
package app.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import nl.snsbank.snsbankieren.R;

public final class ConnectionTracker
{
    /**
     * Guards lazy creation in getInstance; instance is volatile so that the unlocked read sees a
     * fully built tracker.
     */
    private static final Object LOCK = new Object();
    @Nullable
    private static volatile ConnectionTracker instance;
    /**
     * Maps each tracked connection to itself. An entry exists from bind until unbind and lets
     * unbind tell tracked connections from others.
     */
    private ConcurrentHashMap<ServiceConnection, ServiceConnection> boundConnections;
    
    private ConnectionTracker() {
        super();
        this.boundConnections = new ConcurrentHashMap<ServiceConnection, ServiceConnection>();
    }
    
    /**
     * Returns the inflated root. entries must be non-null, labels feed the category-axis
     * formatter, and fullWidth selects which formula sizes the label count.
     */
    public static View createChartView(final Context context, final List<ChartEntry> entries, final List<String> labels, final boolean fullWidth) {
        final View inflate = View.inflate(context, 2131558755, (ViewGroup)null);
        final FragmentContainerView3 fragmentContainerView3 = (FragmentContainerView3)inflate.findViewById(R.id.chart);
        // Empty data hides the chart (8 equals View.GONE) and shows the indeterminate progress bar
        // tinted with SRC_IN (0 equals View.VISIBLE); no chart setup is done.
        if (entries.isEmpty()) {
            fragmentContainerView3.setVisibility(8);
            final ProgressBar progressBar = (ProgressBar)inflate.findViewById(R.id.progress_bar);
            progressBar.getIndeterminateDrawable().setColorFilter(ColorHelper.getColor(context, 2131099695), PorterDuff.Mode.SRC_IN);
            progressBar.setVisibility(0);
        }
        else {
            // Legend, grid, borders and the secondary and value axes are turned off. Touch stays
            // on so bars can be selected, while dragging, scaling and zoom gestures are disabled.
            fragmentContainerView3.setBackgroundColor(ColorHelper.getColor(context, 2131099694));
            fragmentContainerView3.legend().enabled = false;
            fragmentContainerView3.setDrawGridBackground(false);
            fragmentContainerView3.setDrawBorders(false);
            fragmentContainerView3.secondaryAxis().enabled = false;
            fragmentContainerView3.valueAxis().enabled = false;
            fragmentContainerView3.setTouchEnabled(true);
            fragmentContainerView3.setDragEnabled(false);
            fragmentContainerView3.setScaleEnabled(false);
            fragmentContainerView3.setPinchZoom(false);
            fragmentContainerView3.setDoubleTapToZoomEnabled(false);
            fragmentContainerView3.setHighlightPerDragEnabled(false);
            fragmentContainerView3.categoryAxis().drawGridLines = false;
            fragmentContainerView3.categoryAxis().drawAxisLine = false;
            fragmentContainerView3.categoryAxis().textColor = ColorHelper.getColor(context, 2131099700);
            fragmentContainerView3.categoryAxis().setTextSize(12.0f);
            fragmentContainerView3.categoryAxis().labelsEnabled = true;
            fragmentContainerView3.categoryAxis().position = CategoryAxis.Position.BOTTOM;
            fragmentContainerView3.valueAxis().drawReferenceLinesBehindData = true;
            // Two passes find the largest and smallest y values; starting from -Float.MAX_VALUE
            // and Float.MAX_VALUE lets any entry replace them. For y values 120, -30 and 45 this
            // gives max 120 and min -30.
            final Iterator<ChartEntry> iterator = entries.iterator();
            float max = -Float.MAX_VALUE;
            final float initialMin = Float.MAX_VALUE;
            while (iterator.hasNext()) {
                final ChartEntry entry = iterator.next();
                float candidateMax;
                if (entry.getYValue() > max) {
                    candidateMax = entry.getYValue();
                }
                else {
                    candidateMax = max;
                }
                max = candidateMax;
            }
            final Iterator<ChartEntry> iterator2 = entries.iterator();
            float min = initialMin;
            while (iterator2.hasNext()) {
                final ChartEntry entry = iterator2.next();
                float candidateMin;
                if (entry.getYValue() < min) {
                    candidateMin = entry.getYValue();
                }
                else {
                    candidateMin = min;
                }
                min = candidateMin;
            }
            float axisMax;
            // The axis bounds always include zero. A negative max gives a top of 0, a non-negative
            // min gives a bottom of 0, and a negative min is rounded away from zero by rounding up
            // its absolute value.
            if (max >= 0.0f) {
                axisMax = AmountRounder.roundUp(max);
            }
            else {
                axisMax = 0.0f;
            }
            float axisMin;
            if (min < 0.0f) {
                axisMin = -AmountRounder.roundUp(-min);
            }
            else {
                axisMin = 0.0f;
            }
            // The top is the rounded max only when the data rises above zero or every value is
            // zero; otherwise the axis is capped at 0.
            if (max > 0.0f || (max == 0.0f && min == 0.0f)) {
                fragmentContainerView3.valueAxis().setMaximum(axisMax);
                // The labelled top line is added only if the positive part covers more than 15% of
                // the span. A top of 100 over a bottom of -900 gives 100/1000 = 0.10, so no line
                // is drawn; a zero span gives NaN, which also fails.
                if (axisMax / (axisMax - axisMin) > 0.15f) {
                    final ReferenceLine maxLine = new ReferenceLine(axisMax, DutchTextFormatter.formatAmount(new BigDecimal(axisMax), false, false));
                    applyLabelStyle(context, maxLine, ReferenceLine.LabelPosition.RIGHT_BOTTOM);
                    fragmentContainerView3.valueAxis().addReferenceLine(maxLine);
                }
            }
            else {
                fragmentContainerView3.valueAxis().setMaximum(0.0f);
            }
            ReferenceLine.LabelPosition zeroLabelPosition;
            // The label goes above the zero line when max is non-negative and at least |min|, and
            // below it otherwise. For example, max 50 and min -80 give RIGHT_BOTTOM.
            if (!(max < 0.0f) && !(max < Math.abs(min))) {
                zeroLabelPosition = ReferenceLine.LabelPosition.RIGHT_TOP;
            }
            else {
                zeroLabelPosition = ReferenceLine.LabelPosition.RIGHT_BOTTOM;
            }
            final ReferenceLine zeroLine = new ReferenceLine(0.0f, "\u20ac 0");
            applyLabelStyle(context, zeroLine, zeroLabelPosition);
            fragmentContainerView3.valueAxis().addReferenceLine(zeroLine);
            // Mirrors the top line. A bottom of -200 with a top of 800 gives -200/-1000 = 0.2,
            // which is over 0.15, so the bottom line is drawn.
            if (min < 0.0f) {
                fragmentContainerView3.valueAxis().setMinimum(axisMin);
                if (axisMin / (axisMin - axisMax) > 0.15f) {
                    final ReferenceLine minLine = new ReferenceLine(axisMin, DutchTextFormatter.formatAmount(new BigDecimal(axisMin), false, false));
                    applyLabelStyle(context, minLine, ReferenceLine.LabelPosition.RIGHT_TOP);
                    fragmentContainerView3.valueAxis().addReferenceLine(minLine);
                }
            }
            else {
                fragmentContainerView3.valueAxis().setMinimum(0.0f);
            }
            // The bounds are read back from the axis. A negative minimum is multiplied by 10
            // before the magnitudes are compared, which widens the estimate for ranges that go
            // below zero.
            final float axisMaximum = fragmentContainerView3.valueAxis().maximum;
            float axisMinimum = fragmentContainerView3.valueAxis().minimum;
            if (axisMinimum < 0.0f) {
                axisMinimum *= 10.0f;
            }
            final float largest = Math.max(Math.abs(axisMaximum), Math.abs(axisMinimum));
            // The integer digits of the largest magnitude plus the floor of log10 divided by 3, at
            // least 3. For 12000: (int)log10 is 4, so 5 digits + 4/3 = 1 gives 6.
            final int digitCount = Math.max(3, (int)Math.log10(Math.max(1.0f, largest)) + 1 + (int)Math.log10(Math.max(1.0f, largest)) / 3);
            final int unit = context.getResources().getInteger(2131427338);
            // Estimated label width, used to derive how many x-axis labels fit
            final int labelWidth = ((digitCount + 3) << 2) + unit / 2;
            // With digitCount 6 and unit 10, labelWidth is (6+3)*4 + 10/2 = 41, so a full-width
            // chart gets 41/10 = 4 labels. A narrower chart scales labelWidth by a resource
            // integer over 31 first. unit must be non-zero in both branches.
            int labelCount;
            if (fullWidth) {
                labelCount = labelWidth / unit;
            }
            else {
                labelCount = (int)(labelWidth / 31.0 * context.getResources().getInteger(2131427342)) / unit;
            }
            fragmentContainerView3.categoryAxis().labelCount = labelCount;
            final ChartSupport.SplitTypeface splitTypeface = new ChartSupport.SplitTypeface(labels);
            fragmentContainerView3.categoryAxis().valueFormatter = splitTypeface;
            // A single series is plotted against the right axis, and every data set is made
            // visible before setData.
            final BarSeries series = new BarSeries(entries, "");
            series.axisDependency = ValueAxis.Dependency.RIGHT;
            final List<ChartSeries> seriesList = new ArrayList<ChartSeries>();
            seriesList.add(series);
            final BarChartData chartData = new BarChartData(seriesList);
            final Iterator iterator3 = chartData.dataSets.iterator();
            while (iterator3.hasNext()) {
                ((DrawableSeries)iterator3.next()).setVisible(true);
            }
            fragmentContainerView3.setData(chartData);
            final int primaryColor = ColorHelper.getColor(context, 2131099695);
            // The colour list is created if absent and reduced to the primary colour. The
            // per-entry colours below hold one element per entry, in entry order: one colour for
            // negative y and another for non-negative y.
            if (series.colors == null) {
                series.colors = new ArrayList<Integer>();
            }
            series.colors.clear();
            series.colors.add(primaryColor);
            series.highlightColor = ColorHelper.getColor(context, 2131099701);
            series.labelFormatter = null;
            series.backgroundColor = ColorHelper.getColor(context, 2131099694);
            series.cornerRadius = DisplayUnits.dpToPx(3.0f);
            series.borderWidth = DisplayUnits.dpToPx(1.5f);
            series.drawBorder = true;
            series.spacing = DisplayUnits.dpToPx(2.0f);
            series.roundedCorners = true;
            series.drawValues = false;
            series.drawIcons = false;
            series.highlightEnabled = false;
            final ArrayList<Integer> entryColors = new ArrayList<Integer>();
            for (final ChartEntry entry : entries) {
                if (entry.getYValue() < 0.0f) {
                    entryColors.add(ColorHelper.getColor(context, 2131099699));
                }
                else {
                    entryColors.add(ColorHelper.getColor(context, 2131099693));
                }
            }
            series.entryColors = entryColors;
            // The caption is placed from the chart's content rectangle as it is at this moment:
            // its left plus one dimension resource, its top minus another. An existing position
            // object is updated in place.
            final ChartCaption caption = new ChartCaption();
            caption.text = "VERLOOP SALDO";
            caption.textColor = ColorHelper.getColor(context, 2131099700);
            caption.setTextSize(14.0f);
            final float top = fragmentContainerView3.viewPort().contentRect.top;
            final float dimension = context.getResources().getDimension(2131165341);
            final float captionX = fragmentContainerView3.viewPort().contentRect.left + context.getResources().getDimension(2131165340);
            final float captionY = top - dimension;
            final ChartPoint position = caption.position;
            if (position == null) {
                caption.position = ChartPoint.of(captionX, captionY);
            }
            else {
                position.x = captionX;
                caption.position.y = captionY;
            }
            fragmentContainerView3.setDescription(caption);
            final MapMarkerView markerView = new MapMarkerView(context);
            fragmentContainerView3.setMarker(markerView);
            // The marker point is the entry's x and its y scaled by the animator's current phaseY.
            // It is converted to pixels with the transformer for the selected data set's axis
            // before the marker is moved and refreshed.
            fragmentContainerView3.setOnChartValueSelectedListener(new ValueSelectedListener() {
                @Override
                public final void onValueSelected(final ChartEntry chartEntry, final ChartSupport.SelectedValue selectedValue) {
                    final MapMarkerView mapMarkerView = markerView;
                    final FragmentContainerView3 chart = fragmentContainerView3;
                    final int dataSetIndex = selectedValue.dataSetIndex;
                    final float[] markerPoint = { chartEntry.getXValue(), chartEntry.getYValue() * chart.chartAnimator().phaseY };
                    chart.transformerFor(chart.chartData().dataSetAt(dataSetIndex).axisDependency()).valuesToPixels(markerPoint);
                    mapMarkerView.setMarkerPosition(markerPoint);
                    mapMarkerView.refreshContent(chartEntry, selectedValue);
                }
            });
        }
        return inflate;
    }
    
    /**
     * Shared styling for the top, zero and bottom reference lines; only the label position differs
     * between them.
     */
    private static void applyLabelStyle(final Context context, final ReferenceLine referenceLine, final ReferenceLine.LabelPosition position) {
        referenceLine.lineColor = ColorHelper.getColor(context, 2131099695);
        referenceLine.lineWidth = DisplayUnits.dpToPx(1.0f);
        referenceLine.labelPosition = position;
        referenceLine.textColor = ColorHelper.getColor(context, 2131099700);
        referenceLine.setTextSize(12.0f);
        referenceLine.applyLineStyle();
    }
    
    /**
     * Double-checked locking: after creation the unlocked read skips the lock, and the second
     * check under LOCK stops two threads from each creating a tracker.
     */
    public static ConnectionTracker getInstance() {
        if (ConnectionTracker.instance == null) {
            synchronized (ConnectionTracker.LOCK) {
                if (ConnectionTracker.instance == null) {
                    ConnectionTracker.instance = new ConnectionTracker();
                }
            }
        }
        final ConnectionTracker tracker = ConnectionTracker.instance;
        if (tracker == null) {
            throw new NullPointerException("null reference");
        }
        return tracker;
    }
    
    /**
     * Returns whether the platform accepted the bind. A component in a stopped package is refused
     * without binding, and an intent with no component skips that check. callerName appears only
     * in the duplicate warning.
     */
    public boolean bindService(final Context context, final String callerName, final Intent intent, final ServiceConnection serviceConnection, final int flags) {
        final ComponentName component = intent.getComponent();
        boolean rProcess = false;
        if (component != null) {
            rProcess = PackageStates.isPackageStopped(context, component.getPackageName());
        }
        if (rProcess) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
        }
        // Untracked connections go straight to the platform and never enter the map, so unbind
        // also treats them as untracked.
        if (serviceConnection instanceof UntrackedServiceConnection) {
            return context.bindService(intent, serviceConnection, flags);
        }
        // putIfAbsent keeps the first registration. A warning is logged only when a different
        // object equal to this connection is already present; binding the identical object again
        // is silent.
        final ServiceConnection serviceConnection2 = this.boundConnections.putIfAbsent(serviceConnection, serviceConnection);
        if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerName, intent.getAction()));
        }
        boolean b;
        try {
            // If the bind throws or returns false, the entry is removed again before the exception
            // propagates or false is returned.
            b = context.bindService(intent, serviceConnection, flags);
        }
        catch (final Throwable t) {
            this.boundConnections.remove(serviceConnection, serviceConnection);
            throw t;
        }
        if (!b) {
            this.boundConnections.remove(serviceConnection, serviceConnection);
        }
        return b;
    }
    
    /**
     * Uses the context's class name as the caller name.
     */
    public final boolean bindService(final Context context, final Intent intent, final ServiceConnection serviceConnection, final int flags) {
        return this.bindService(context, context.getClass().getName(), intent, serviceConnection, flags);
    }
    
    /**
     * Unbinding swallows the three listed exceptions, for example when the connection was never
     * bound. Connections that are untracked or absent from the map are passed to the platform as
     * given.
     */
    public final void unbindService(final Context context, final ServiceConnection serviceConnection) {
        if (serviceConnection instanceof UntrackedServiceConnection || !this.boundConnections.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
                return;
            }
            catch (IllegalArgumentException ignored) {}
            catch (IllegalStateException ignored) {}
            catch (NoSuchElementException ignored) {}
            return;
        }
        // finally removes the map entry even when unbindService throws, so a failed unbind still
        // stops tracking the connection.
        try {
            try {
                context.unbindService(this.boundConnections.get(serviceConnection));
            }
            finally {
                this.boundConnections.remove(serviceConnection);
            }
        }
        catch (IllegalArgumentException ignored) {}
        catch (IllegalStateException ignored) {}
        catch (NoSuchElementException ignored) {}
    }
    
    /**
     * Same as the five-argument bindService, under a separate name.
     */
    public final boolean bindServiceWithName(final Context context, final String callerName, final Intent intent, final ServiceConnection serviceConnection, final int flags) {
        return this.bindService(context, callerName, intent, serviceConnection, flags);
    }
}
