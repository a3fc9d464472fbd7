/*
 * Builds a synthetic NV21 frame and an ImageProcessor cropped at an offset inside it. The
 * processor's isSet grid is compared, as text, with a grid worked out directly from the frame
 * coordinates of the drawn strokes.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A grey frame with a dark 'L' drawn into it: the mask marks exactly the dark pixels of the crop.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageProcessorTest {

    @Test
    public void masksDarkStrokesInsideCrop() throws Exception {
        int width = 40, height = 30;
        // NV21 holds a 40×30 luma plane (1200 bytes) followed by 600 chroma bytes, 1800 bytes in
        // all. Only the luma plane is drawn into, at index y*width+x.
        byte[] nv21 = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 200);
        // vertical stroke x 12..13, y 8..19 and foot y 18..19, x 12..19
        for (int y = 8; y < 20; y++) {
            for (int x = 12; x < 14; x++) {
                nv21[y * width + x] = 20;
            }
        }
        for (int y = 18; y < 20; y++) {
            for (int x = 12; x < 20; x++) {
                nv21[y * width + x] = 20;
            }
        }
        // Camera.Size is an inner class, so its constructor takes the enclosing Camera first; null
        // stands in because no camera exists.
        Camera.Size size = Camera.Size.class.getDeclaredConstructor(Camera.class, int.class, int.class)
                .newInstance(null, width, height);
        ImageProcessor image = new ImageProcessor(nv21, size, 10, 5, 15, 20);

        assertEquals(15, image.getRows());
        assertEquals(20, image.getCols());
        StringBuilder drawn = new StringBuilder();
        // Outer loop over getCols (20) as y, inner loop over getRows (15) as x, so here "rows"
        // counts horizontal positions.
        for (int y = 0; y < image.getCols(); y++) {
            for (int x = 0; x < image.getRows(); x++) {
                drawn.append(image.isSet(x, y) ? '#' : '.');
            }
            drawn.append('\n');
        }
        StringBuilder expected = new StringBuilder();
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 15; x++) {
                // Crop coordinates are shifted by the offsets 10 and 5. For example, crop (2,3)
                // maps to frame (12,8), the top of the stroke, giving '#', while crop (0,0) maps
                // to grey frame (10,5), giving '.'.
                int fx = x + 10, fy = y + 5;
                boolean dark = (fy >= 8 && fy < 20 && fx >= 12 && fx < 14) || (fy >= 18 && fy < 20 && fx >= 12 && fx < 20);
                expected.append(dark ? '#' : '.');
            }
            expected.append('\n');
        }
        assertEquals(expected.toString(), drawn.toString());
    }
}
