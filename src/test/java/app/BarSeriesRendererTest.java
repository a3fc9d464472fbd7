/*
 * Robolectric test with native graphics that draws four bars with shadows into a 500×400 white
 * bitmap and then highlights one bar. It saves the image as a PNG and samples pixels to check each
 * bar's fill, the shadow above it, its edges and the highlight. The transformer is built from the
 * viewport and shared through an anonymous provider, which serves the same BarData for both its
 * bar-data and chart-data calls.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import app.model.BarSeries;
import app.model.ChartSpace;
import app.model.ValueAxis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Draws a bar series through the value-to-pixel transformer and checks where the bars land. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class BarSeriesRendererTest {
    private static final int BAR = 0xFF2060C0;
    private static final int SHADOW = 0xFFE0E0E0;

    @Test
    public void drawsBarsAtTheirValues() throws Exception {
        // Values 0..100 on y over 300 px, x 0..4 (bars at 0.5 .. 3.5) over 400 px, content at (50, 50).
        final ChartSpace.Viewport viewport = new ChartSpace.Viewport();
        viewport.contentRect.set(50, 50, 450, 350);
        final ChartSpace.Transformer transformer = new ChartSpace.Transformer(viewport);
        transformer.prepareMatrixValuePx(0f, 4f, 100f, 0f);
        transformer.prepareMatrixOffset(false);
        float[] values = {25f, 50f, 100f, 10f};
        List<BarPoint> points = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            points.add(new BarPoint(i + 0.5f, values[i]));
        }
        BarSeries series = new BarSeries(points, "");
        // A single colour, so every bar is filled with BAR.
        series.colors = new ArrayList<>(Arrays.asList(BAR));
        // The shadow colour fills each bar's column above the bar, which the "above bar" assertion
        // reads.
        series.backgroundColor = SHADOW;
        // No value labels are drawn, so no text lands on the sampled pixels.
        series.drawValues = false;
        final BarData data = new BarData(new ArrayList<>(Arrays.asList(series)));
        // Half an x unit at 100 px per unit is 50 px, so each bar spans its centre ±25 px.
        data.barWidth = 0.5f;
        BarDataProvider provider = new BarDataProvider() {
            @Override public BarData getBarData() { return data; }
            @Override public ChartSpace.Transformer getTransformer(ValueAxis.Dependency axis) { return transformer; }
            @Override public boolean isDrawBarShadowEnabled() { return true; }
            @Override public boolean isDrawValueAboveBarEnabled() { return true; }
            @Override public boolean isHighlightFullBarEnabled() { return false; }
            @Override public boolean isInverted(ValueAxis.Dependency axis) { return false; }
            @Override public ChartData getData() { return data; }
            @Override public int getMaxVisibleCount() { return 100; }
        };
        BarSeriesRenderer renderer = new BarSeriesRenderer(provider, new ChartAnimator(), viewport);
        renderer.initBuffers();
        Bitmap bitmap = Bitmap.createBitmap(500, 400, Bitmap.Config.ARGB_8888);
        // White marks every pixel outside bars and shadows, which the check 30 px beside a centre
        // relies on.
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        renderer.drawData(canvas);
        // Targets x 2.5 at y 100 in dataset 0, the full-height third bar that the loop below
        // skips.
        Highlight highlight = new Highlight(2.5f, 100f, 0);
        renderer.drawHighlighted(canvas, new Highlight[] {highlight});
        // The PNG is only for viewing the result; no assertion reads it.
        File png = new File("target/bar-series.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        for (int i = 0; i < values.length; i++) {
            // Bar 2 is darkened by the highlight, and at value 100 its top is y 50, so 3 px above
            // would fall outside the content area.
            if (i == 2) {
                continue;
            }
            // Bar centre in pixels, e.g. bar 1: 50 + 1.5 × 100 = 200.
            int x = 50 + (int) ((i + 0.5f) * 100);
            // Top edge in pixels, 3 px per value unit from the bottom at 350, e.g. value 50: 350 −
            // 150 = 200.
            int top = 350 - (int) (values[i] * 3);
            // 3 px below the top edge lies inside the bar.
            assertEquals("bar " + i + " inside", BAR, bitmap.getPixel(x, top + 3));
            // y 347 is 3 px above the bottom edge at 350 and so inside every bar.
            assertEquals("bar " + i + " bottom", BAR, bitmap.getPixel(x, 347));
            // 3 px above the top edge falls in the shadow column.
            assertEquals("above bar " + i, SHADOW, bitmap.getPixel(x, top - 3));
            // A bar is half an x unit (50 px) wide: 20 px beside its centre is bar, 30 px is not.
            assertEquals(BAR, bitmap.getPixel(x + 20, 347));
            assertEquals(Color.WHITE, bitmap.getPixel(x + 30, 347));
        }
        // The highlighted full-height bar is darkened by the translucent black highlight.
        int highlighted = bitmap.getPixel(300, 200);
        assertEquals(true, Color.blue(highlighted) < Color.blue(BAR) && highlighted != BAR);
        // drawX is the bar centre in pixels and drawY is value 100 mapped to 350 − 300 = 50.
        assertEquals(300f, highlight.drawX, 0.5f);
        assertEquals(50f, highlight.drawY, 0.5f);
    }
}
