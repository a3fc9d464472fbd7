/*
 * Checks the chart's value axis. HorizontalValueAxisRenderer computes the label values into the
 * ValueAxis, and AxisRenderer then draws the grid and a reference line from that same axis and
 * transformer. The pixels of a 500 by 400 bitmap are checked, drawn with Robolectric's native
 * graphics so that they are real. The content rect runs from y 50 to 350, and the asserts rely on
 * values 0 to 100 spanning its 300 px height: 3 px per unit, value 0 at y 350 and 100 at y 50.
 */
package app.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** Works out the label values of a value axis and draws its grid and a reference line. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class AxisRendererTest {
    @Test
    public void drawsGridAtRoundValuesAndReferenceLine() throws Exception {
        ChartSpace.Viewport viewport = new ChartSpace.Viewport();
        viewport.contentRect.set(50, 50, 450, 350);
        ChartSpace.Transformer transformer = new ChartSpace.Transformer(viewport);
        transformer.prepareMatrixValuePx(0f, 4f, 100f, 0f);
        transformer.prepareMatrixOffset(false);
        ValueAxis axis = new ValueAxis();
        axis.labelCount = 5;
        axis.gridColor = 0xFF00A000;
        axis.gridLineWidth = 2f;
        // With five labels over the range 0 to 97, the entries come out as 0 to 80 in steps of 20,
        // and entryCount limits which slots of axis.entries are valid.
        new HorizontalValueAxisRenderer(viewport, axis, transformer).computeAxis(0f, 97f, false);
        assertArrayEquals(new float[] {0f, 20f, 40f, 60f, 80f}, Arrays.copyOf(axis.entries, axis.entryCount), 0f);
        // The default formatter prints whole values without decimals.
        assertEquals("60", axis.getFormatter().format(60f));

        // A reference line at value 50 with an empty label.
        ReferenceLine line = new ReferenceLine(50f, "");
        line.lineColor = 0xFFC00000;
        line.lineWidth = 2f;
        axis.addReferenceLine(line);
        // This renderer reads the entries computed above through the shared axis, so computeAxis
        // has to run first.
        AxisRenderer renderer = new AxisRenderer(viewport, axis, transformer);
        Bitmap bitmap = Bitmap.createBitmap(500, 400, Bitmap.Config.ARGB_8888);
        // A white background lets every untouched pixel be compared with WHITE.
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        renderer.drawGrid(canvas);
        renderer.drawReferenceLines(canvas);
        // The PNG is written for looking at by eye; mkdirs creates the target folder if it is not
        // there yet.
        File png = new File("target/axis.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // 20 per 60 px: grid lines at y 290, 230, 170, 110; the reference line at 50 is at y 200.
        for (int y : new int[] {290, 230, 170, 110}) {
            // For example, value 20 sits at 350 - 20 x 3 = 290. The pixel 10 px above each line
            // has to stay white, so the lines stay thin.
            assertEquals("grid at " + y, 0xFF00A000, bitmap.getPixel(250, y));
            assertEquals("between lines", Color.WHITE, bitmap.getPixel(250, y - 10));
        }
        // Value 50 sits at 350 - 150 = 200.
        assertEquals(0xFFC00000, bitmap.getPixel(250, 200));
        // The pixel at x 20 lies left of the content rect, which starts at x 50, and stays white.
        assertEquals(Color.WHITE, bitmap.getPixel(20, 200));
    }
}
