/*
 * Draws a bar chart from a cursor into a bitmap and reads pixels back to check the chart against
 * the data. The adapter is built from a MatrixCursor, given a range and attached to a ChartView.
 * The view is then measured, laid out and drawn at a fixed 720 by 400 size. The test reads the
 * rectangles the adapter reports after drawing, and uses them both to sample bar colours and to
 * aim touch events. Colours come from attributes passed to the view's constructor, so each
 * expected pixel value here matches one of those attributes.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Draws a bar chart from a cursor and checks each bar's colour and height against its amount. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application.class)
public class ChartViewTest {
    /**
     * Same value as chartFirstBarColor below; the test expects it in the plot area above an
     * unselected bar.
     */
    private static final int COLUMN = 0xFFDDDDDD;
    /**
     * Same value as chartTooltipTextColor; the test expects the body of each unselected bar in
     * this colour.
     */
    private static final int BAR = 0xFF0000FF;
    /**
     * Same value as chartSecondBarFillColor; only the last bar of the range is expected in this
     * colour.
     */
    private static final int SELECTED = 0xFFFF0000;
    private static final int SELECTED_COLUMN = 0xFFFFF0C0;
    /**
     * The negative amount checks that bar height follows the absolute value; 400 is also the
     * maxAmount column, so index 3 is the tallest bar.
     */
    private static final String[] AMOUNTS = {"100", "200", "-300", "400", "50", "250"};

    @Test
    public void drawsBarsFromData() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.chartType, "1")
                .addAttribute(R.attr.chartFirstBarColor, "#FFDDDDDD")
                .addAttribute(R.attr.chartSecondBarColor, "#FFFFF0C0")
                .addAttribute(R.attr.chartTooltipTextColor, "#FF0000FF")
                .addAttribute(R.attr.chartSecondBarFillColor, "#FFFF0000")
                .addAttribute(R.attr.chartGridColor, "#FF888888")
                .build();
        ChartView view = new ChartView(activity, attrs);
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "amount", "date", "periodName", "maxAmount"});
        for (int i = 0; i < AMOUNTS.length; i++) {
            // Each row has id i, its amount, date i, a period name "M1" to "M6" and the shared
            // maximum "400".
            cursor.addRow(new Object[] {i, AMOUNTS[i], i, "M" + (i + 1), "400"});
        }
        BarChartAdapter adapter = new BarChartAdapter(activity, cursor, "amount", "date", "periodName", "maxAmount", false);
        // The range covers every row, from index 0 to 5, so six bars are expected.
        adapter.setRange(0, AMOUNTS.length - 1);
        view.setAdapter(adapter);

        int width = 720;
        int height = 400;
        // EXACTLY specs force the view to exactly the bitmap's size, so pixel coordinates in the
        // view and the bitmap are the same.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A white background makes any pixel the chart leaves undrawn differ from every expected
        // colour.
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        File png = new File("target/chart-view.png");
        // The directory is created first in case it does not exist yet; the PNG only records the
        // drawing and is never read back.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ArrayList<RectF> bars = adapter.getValueRects(0);
        assertEquals(AMOUNTS.length, bars.size());
        int bottom = adapter.chartRect.bottom;
        int plotHeight = adapter.chartRect.height();
        float[] barHeights = new float[AMOUNTS.length];
        for (int i = 0; i < AMOUNTS.length; i++) {
            int x = (int) bars.get(i).centerX();
            int expected = i == AMOUNTS.length - 1 ? SELECTED : BAR;
            // Sampled three pixels above the plot's bottom edge, so the check lands inside the bar
            // rather than on the edge or an axis line.
            assertEquals("bar " + i + " colour", expected, bitmap.getPixel(x, bottom - 3));
            // Above the bar the column behind it shows, in its own colour for the selected bar.
            assertEquals("column " + i + " colour", expected == SELECTED ? SELECTED_COLUMN : COLUMN, bitmap.getPixel(x, adapter.chartRect.top + 3));
            int y = bottom - 3;
            // Climbs from that point while the pixel still has the bar's colour; the first other
            // pixel marks the top of the bar.
            while (y > 0 && bitmap.getPixel(x, y) == expected) {
                y--;
            }
            // Measured from the plot's bottom, so the three pixels skipped at the start still
            // count. A bar that reached the top of the plot would fail the next check.
            barHeights[i] = bottom - y;
            assertTrue("bar " + i + " within the plot", barHeights[i] < plotHeight);
        }
        // Heights follow the absolute amounts: 400 is the tallest, 50 the shortest, 200 twice 100.
        for (int i = 0; i < AMOUNTS.length; i++) {
            float amount = Math.abs(Float.parseFloat(AMOUNTS[i]));
            // Expected height is the tallest bar scaled by the amount, within 3 pixels. For -300
            // that is 0.75 of bar 3; for 50 it is one eighth.
            assertEquals("bar " + i + " height", barHeights[3] * amount / 400f, barHeights[i], 3f);
        }
        assertTrue(barHeights[4] > 0 && barHeights[4] < barHeights[0]);
    }

    @Test
    public void barsOfALineNumberedFromOneAreDrawnAndTouched() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the chart type is set, so all colours fall back to the view's defaults; this test
        // checks touch handling, not colours.
        ChartView view = new ChartView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.chartType, "1").build());
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "amount", "date", "periodName", "maxAmount", "_line"});
        for (int i = 0; i < 3; i++) {
            cursor.addRow(new Object[] {i, "100", i, "M" + (i + 1), "400", 1});
        }
        BarChartAdapter adapter = new BarChartAdapter(activity, cursor, "amount", "date", "periodName", "maxAmount", false);
        adapter.setRange(0, 2);
        view.setAdapter(adapter);
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 400);
        // The bitmap is thrown away; the test needs only the rectangles the adapter reports after
        // drawing.
        view.draw(new Canvas(Bitmap.createBitmap(720, 400, Bitmap.Config.ARGB_8888)));

        // Takes the second rectangle of group 1. A touch at its centre is expected to highlight
        // index 1.
        RectF second = adapter.getGroupRects(1).get(1);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, second.centerX(), second.centerY(), 0));
        assertEquals(1, adapter.highlightedIndex);
    }
}
