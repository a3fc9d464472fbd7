package app.model;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Cursor adapter that lays out a bar chart and handles touch selection of its bars.
 */
public class BarChartAdapter extends CursorRowAdapter implements OnGestureListener {

    /** Callbacks for changes in the chart and for taps on its bars. */
    public interface ChartListener {
        /** Called when a bar is selected. */
        void onBarSelected(int selectedIndex);
        /** Called when a bar is clicked. */
        void onBarClicked();
        /** Called when the chart data or the selection has changed. */
        void onDataChanged();
    }
    /** The listener notified of chart changes. */
    public ChartListener listener;

    /**
     * Name of the column whose values become the bar heights.
     */
    private String valueColumn;
    private String dateColumn;
    public ArrayList<String> labels;
    private String labelColumn;
    
    /**
     * Bar values of the in-range rows, keyed by the optional "_line" column, each list in cursor
     * order.
     */
    public android.util.SparseArray<ArrayList<Float>> valuesByGroup;

    /**
     * Holds the largest date seen, which is the divisor for the x position in getValueRects.
     * loadData never resets it, so it can only grow.
     */
    private long maxValue;
    public boolean enabled;

    public GestureHelper gestureHelper;

    /** The range to be shown, in terms of point indexes. */
    public int minIndex;
    /**
     * Inclusive: rows at positions minIndex through maxIndex are loaded.
     */
    public int maxIndex;
    
    public int selectedIndex;
    /**
     * -1 means no bar is highlighted; onDown sets it and onSingleTapUp clears it.
     */
    public int highlightedIndex = -1;
    public Rect chartRect;
    public Paint paint;
    public ArrayList<String> axisLabels;
    private long scaleMax;
    /**
     * Amount of the final cursor row, which sets the height scale.
     */
    private float lastValue;
    private String amountColumn;
    public int chartHeight;
    /**
     * Only mode 1 lets touches highlight or select bars.
     */
    public int touchMode;
    public int padding;
    public float labelOffsetY;

    /** Orders rectangles by their top coordinate. */
    public final class RectTopComparator implements java.util.Comparator {
		private BarChartAdapter owner;

		private RectTopComparator() {
			this.owner = BarChartAdapter.this;
		}

		public RectTopComparator(byte unused) {
			this();
		}

		@Override
		public final int compare(Object lhs, Object rhs) {
			RectF r0 = (RectF)lhs;
			RectF r1 = (RectF)rhs;
			// Ascending by top, so with y growing downward the highest rectangle sorts first.
			return Float.compare(r0.top, r1.top);
		}
    }        

    /**
     * Constructs a new adapter.
     * @param context The context.
     * @param cursor The query results.
     * @param valueColumn The column containing the value for each bar.
     * @param dateColumn The column containing the date/time for each bar.
     * @param labelColumn The column containing the x-axis label for each bar.
     * @param amountColumn The column containing the amount, for making a height scale.
     * @param enabled The flag stored in {@link #enabled}.
     */
    public BarChartAdapter(Context context, Cursor cursor, String valueColumn, String dateColumn,
            String labelColumn, String amountColumn, boolean enabled) {
        // The from and to arrays are empty, so no columns are bound to views; loadData reads
        // columns directly.
        super(context, 0, cursor, new String[] {}, new int[] {}, 0);
        this.valueColumn = valueColumn;
        this.dateColumn = dateColumn;
        this.amountColumn = amountColumn;
        this.labelColumn = labelColumn;
        
        this.labels = new ArrayList<String>();
        this.axisLabels = new ArrayList<String>();
        this.valuesByGroup = new android.util.SparseArray<ArrayList<Float>>();
        this.chartRect = new Rect();

        this.padding = context.getResources().getDimensionPixelSize(2131165411);
        this.enabled = enabled;
        this.minIndex = 0;
        // With both bounds at 0 only row 0 is in range until updateCursor or setRange widens it.
        this.maxIndex = 0;
        this.gestureHelper = new GestureHelper(context, this);
        this.gestureHelper.setActive(true);
        
        loadData();
    }

    /**
     * Updates the config based on the current data.
     */
    private void loadData() {
        labels.clear();
        valuesByGroup.clear();
        // A null or empty cursor returns early with no labels or values, keeping the previous axis.
        if (getRowCursor() == null || !getRowCursor().moveToFirst()) {
            return;
        }
        do {
            // Parsed for every row, including rows outside the range; a null or non-numeric value
            // makes BigDecimal throw.
            float value = currentValue();
            long date = getRowCursor().getLong(getRowCursor().getColumnIndex(dateColumn));
            // Positions are absolute cursor positions, compared inclusively with both bounds.
            if (getRowCursor().getPosition() >= minIndex && getRowCursor().getPosition() <= maxIndex) {
                String label = getRowCursor().getString(getRowCursor().getColumnIndex(labelColumn));
                labels.add(label);
                int group = 0;
                // Without a "_line" column every value goes to group 0.
                if (getRowCursor().getColumnIndex("_line") != -1)
                	group = getRowCursor().getInt(getRowCursor().getColumnIndex("_line"));
                
                if (valuesByGroup.get(group) == null){
                	ArrayList<Float> values = new ArrayList<Float>();
                	values.add(value);
                	valuesByGroup.put(group, values);
                }
                else
                	valuesByGroup.get(group).add(value);
            }
            // Overwritten on every row, in range or not, so after the loop it is the last row's
            // amount.
            lastValue = new BigDecimal(
                    getRowCursor().getString(getRowCursor().getColumnIndex(amountColumn))).floatValue();
            maxValue = Math.max(maxValue, date);
        } while (getRowCursor().moveToNext());
        // Absolute index of the last loaded row, or minIndex - 1 when no row was in range.
        selectedIndex = minIndex + labels.size() - 1;
        
        computeAxis();
    }
    private void computeAxis() {
        // The local value shadows the field until the assignment below. For example, a scaleMax of
        // 400 gives a unit of 100 and axis labels for 300 and 100.
        long scaleMax = AmountRounder.round(lastValue);
        float scaleUnit = scaleMax / 4f;
        axisLabels.clear();
        axisLabels.add(formatLabel(scaleUnit * 3));
        axisLabels.add(formatLabel(scaleUnit));
        this.scaleMax = scaleMax;
    }
    /**
     * Formats a value for labeling the chart y-axis.
     * @param value The limit value.
     * @return The formatted value.
     */
    private static String formatLabel(float value) {
        // Whole numbers, e.g. 300.0, are formatted without the fraction flag.
        if (value % 1 == 0) {
            // No fraction part.
            return DutchTextFormatter.formatAmount(new BigDecimal(String.valueOf(value)), false, true);
        }
        // For example, 12.5 becomes "12.50", so the label shows two decimals.
        if (String.valueOf(value).endsWith(".5")) {
            // Add a non-significant zero.
            return DutchTextFormatter.formatAmount(new BigDecimal(String.valueOf(value) + "0"), true, true);
        }
        return DutchTextFormatter.formatAmount(new BigDecimal(String.valueOf(value)), true, true);
    }

    @Override
    public final void updateCursor(Cursor cursor) {
        super.updateCursor(cursor);
        // A maxIndex of 0 counts as unset and becomes the row count, one past the last position,
        // because the range is inclusive.
        if (maxIndex == 0) {
            maxIndex = cursor.getCount();
        }
        loadData();
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    /**
     * Sets the range of points to be shown.
     * @param min The start index.
     * @param max The end index.
     */
    public final void setRange(int min, int max) {
        // min is clamped to at least 0 and max to at least 5.
        this.minIndex = Math.max(0, min);
        this.maxIndex = Math.max(5, max);
        loadData();
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    /**
     * Shifts the range of points to be shown.
     * @param delta The amount to shift the interval.
     */
    private void shiftRange(int delta) {
        // Both bounds move by the same delta, so the width of the range stays the same.
        delta = Math.max(delta, -minIndex);
        minIndex += delta;
        maxIndex += delta;
        loadData();
        if (listener != null) {
            listener.onDataChanged();
        }
    }
    /** Moves the selected index, paging the data as necessary. */
    public final void moveSelection(int delta) {
        selectedIndex = selectedIndex + delta;
        highlightedIndex = -1;
        // Leaving the range pages it by delta and pins the selection to the nearer bound.
        if (selectedIndex < minIndex) {
            shiftRange(delta);
            selectedIndex = minIndex;
        } else if (selectedIndex > maxIndex) {
            shiftRange(delta);
            selectedIndex = maxIndex;
        }
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    /**
     * Returns true if the indicated bar is selected or highlighted.
     */
    public final boolean isSelected(int position) {
        // position is relative to the first shown row, so it is offset by minIndex.
        return (selectedIndex == minIndex + position) || (highlightedIndex == minIndex + position);
    }

    /**
     * Extracts the current value represented by the cursor.
     * @return The value.
     */
    private float currentValue() {
        // Negative amounts are drawn at the same height as the positive ones.
        return Math.abs(new BigDecimal(
                getRowCursor().getString(getRowCursor().getColumnIndex(valueColumn))).floatValue());
    }

    /**
     * Tests if a rectangle strictly contains the position of a touch event.
     * @param r The rectangle to test.
     * @param event The event to test.
     * @return True when the rectangle contains the event.
     */
    private static boolean contains(RectF r, MotionEvent event) {
        // Strict bounds: a touch exactly on a shared edge hits neither neighbouring rectangle.
        return r.left < event.getX() && event.getX() < r.right
                && r.top < event.getY() && event.getY() < r.bottom;
    }

    /**
     * Getter for the coordinates of the axis labels, left and right of the chart.
     * @param paint The paint to use.
     * @return The coordinates arraylist.
     */
    public final ArrayList<PointF> getLabelPoints(Paint paint) {
        ArrayList<PointF> results = new ArrayList<PointF>();
        Rect r = new Rect();
        // Requires the two entries that computeAxis adds. Entry 0 (three quarters of the scale) is
        // placed a quarter down, and entry 1 three quarters down.
        paint.getTextBounds(axisLabels.get(0), 0, axisLabels.get(0).length(), r);
        int width0 = r.width();
        paint.getTextBounds(axisLabels.get(1), 0, axisLabels.get(1).length(), r);
        int width1 = r.width();
        // Left labels end one padding before the chart and right labels start half a padding after
        // it. Height is divided as an int before the offset is added.
        PointF p3 = new PointF(
                chartRect.left - (width0 + padding), chartRect.top
                + (chartRect.height() / 4) * 1 + labelOffsetY);
        PointF p4 = new PointF(
                chartRect.left + chartRect.width() + padding / 2, chartRect.top
                + (chartRect.height() / 4) * 1 + labelOffsetY);
        PointF p5 = new PointF(
                chartRect.left - (width1 + padding), chartRect.top
                + (chartRect.height() / 4) * 3 + labelOffsetY);
        PointF p6 = new PointF(
                chartRect.left + chartRect.width() + padding / 2, chartRect.top
                + (chartRect.height() / 4) * 3 + labelOffsetY);
        results.add(p3);
        results.add(p4);
        results.add(p5);
        results.add(p6);
        return results;
    }
    /**
     * Getter for the rectangles of the bars of a group, with their heights scaled to the values.
     * @param group The group index.
     * @return The bar rectangles.
     */
    public final ArrayList<RectF> getValueRects(int group) {
    	ArrayList<RectF> rects = new ArrayList<RectF>();
        ArrayList<RectF> bars = getBarRects(group);
        ArrayList<PointF> values = new ArrayList<PointF>();
        // group must be a key in valuesByGroup; the loop below counts the groups with lower keys.
        int nrOfPoints = valuesByGroup.get(group).size();
		
        for (int i = 0; i < nrOfPoints; i++) {        	
        	PointF value = new PointF();
			float amount = valuesByGroup.get(group).get(i);
			long date = 0;
			int cursorPosition = 0;
			for (int j=0; j<valuesByGroup.indexOfKey(group); j++){
				cursorPosition += valuesByGroup.valueAt(j).size() - 1;
			}
			
			// This moves the shared cursor. If the move fails, date stays 0 and the bar sits at x
			// 0.
			if (getRowCursor().moveToPosition(cursorPosition + i)) {
                date = getRowCursor().getLong(getRowCursor().getColumnIndex(dateColumn));
            }
			// The 0.01 factors cancel, giving width * date / maxValue. For example, width 1000,
			// date 500 and maxValue 2000 give 250. Only y is used below.
			float xPercentage = (((float) chartRect.width() * 0.01f) / (((float) maxValue * 0.01f)) * date);
			float yPercentage = 0f;
			if (amount > 0f) {
				// Percentage of the scale; for example, an amount of 50 with a scaleMax of 200
				// gives 25.
				yPercentage = (amount * 100f) / ((float) scaleMax);
			}
            float yPerHeight = (float)chartRect.height();
            if (amount > 0f )
            	yPercentage = yPercentage < 1 ? 1f : yPercentage;
            // For example, bottom 500, height 400 and 25% give a top of 400.
            value.set(xPercentage, (float) chartRect.bottom - yPercentage * (yPerHeight * 0.01f));
            values.add(value);
		}
        for (int i = 0; i < bars.size(); i++) {
            PointF newValue = values.get(i);
            RectF newRect = new RectF(bars.get(i));
            // A further 10% inset on each side of the already inset bar.
            float inset = newRect.width() * 0.1f;
            newRect.left += inset;
            newRect.right -= inset;
            newRect.top = newValue.y;
            newRect.bottom = (float) chartRect.bottom;
            rects.add(newRect);
        }  
        return rects;
    }
    
    public final ArrayList<RectF> getBarRects(int group) {
        ArrayList<RectF> copyRects = new ArrayList<RectF>();
        ArrayList<RectF> groupRects = getGroupRects(group);
        for (int j = 0; j < groupRects.size(); j++) {
            RectF copyRect = new RectF(groupRects.get(j));

            // 15% inset on each side; the bar spans the full chart height.
            float inset = copyRect.width() * 0.15f;
            copyRect.left += inset;
            copyRect.right -= inset;
            copyRect.top = chartRect.top;
            copyRect.bottom = chartRect.bottom;
            
            copyRects.add(copyRect);
        }
        return copyRects;
    }
    public final ArrayList<RectF> getGroupRects(int group) {
    	ArrayList<RectF> copyRects = new ArrayList<RectF>();
    	int nrOfPoints = valuesByGroup.get(group).size();
    	
    	for (int i = 0; i < nrOfPoints; i++) {
    		// Int division across all labels of all groups; for example, width 1000 with 3 labels
    		// gives 333. With no labels the int division throws.
    		float groupWidth = chartRect.width() / labels.size();
            
            float groupLeft = i * groupWidth + chartRect.left + padding / 4;
            // The vertical span is 0 to chartHeight, not the chart rectangle.
            copyRects.add(new RectF(groupLeft - 0, 0f, groupLeft + groupWidth, chartHeight));
    	}
    	return copyRects;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        boolean handled = false;
        // Touch mode 1 selects bars.
        if (touchMode == 1) {
            highlightedIndex = -1;
            // break leaves only the inner loop, so a match in a later group overwrites an earlier
            // one.
            for(int g=0; g<valuesByGroup.size();g++){
	            ArrayList<RectF> rects = getGroupRects(valuesByGroup.keyAt(g));
	            for (int i = 0; i < rects.size(); i++) {
	                if (contains(rects.get(i), e)) {
	                    highlightedIndex = minIndex + i;
	                    handled = true;
	                    break;
	                }
	            }
            }
        }
        return handled;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        boolean handled = false;
        if (touchMode == 1) {
        	for(int g=0; g<valuesByGroup.size();g++){
	            ArrayList<RectF> rects = getGroupRects(valuesByGroup.keyAt(g));
	            for (int i = 0; i < rects.size(); i++) {
	                if (contains(rects.get(i), e)) {
	                    // A tap counts only on the bar highlighted by onDown. Tapping the selected
	                    // bar again reports a click; otherwise it selects. listener must be set in
	                    // touch mode 1.
	                    if (highlightedIndex == minIndex + i) {
	                        highlightedIndex = -1;
	                        if (selectedIndex == minIndex + i) {
	                            listener.onBarClicked();
	                        } else {
	                            selectedIndex = minIndex + i;
	                            listener.onBarSelected(selectedIndex);
	                        }
	                        handled = true;
	                        break;
	                    }
	                }
	            }
            }
        }
        return handled;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (touchMode == 1) {
            highlightedIndex = -1;
        	for(int g=0; g<valuesByGroup.size();g++){
	            ArrayList<RectF> rects = getGroupRects(valuesByGroup.keyAt(g));
	            for (int i = 0; i < rects.size(); i++) {
	                if (contains(rects.get(i), e)) {
	                    // A long press selects and reports a click at once, without needing a
	                    // prior highlight.
	                    highlightedIndex = -1;
	                    selectedIndex = minIndex + i;
	                    listener.onBarClicked();
	                    break;
	                }
	            }
            }
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /** Returns true if the value is zero. */
    public static boolean isZero(int value) {
        return value == 0;
    }

}
