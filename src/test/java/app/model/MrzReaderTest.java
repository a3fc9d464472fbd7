/*
 * Draws MRZ lines in a monospaced font onto a white image, turns the image's blue channel into the
 * luminance plane of an NV21 frame and feeds the frame to a DocumentParcel set to read the back of
 * an ID card. The reader is given the document format first and then the frame wrapped in an
 * ImageProcessor. One test expects every field to be found and parsed; the other changes one
 * birth-date digit so its check digit fails and expects only that field to be missing.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import o.ImageProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The back of an ID card drawn into a camera frame is read through ImageProcessor and MrzReader.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MrzReaderTest {
    /**
     * LINE1 has 29 characters, so the tests append a < to reach the 30 per line that all three
     * lines use.
     */
    private static final String LINE1 = "I<UTOXRK7B4C9P42345222406<<<<";
    private static final String LINE3 = "ERIKSSON<<ANNA<MARIA<<<<<<<<<<";

    @Test
    public void readsIdCardWithValidCheckDigits() throws Exception {
        // Both check digits hold under weights 7, 3, 1: 750322 gives 49+15+0+21+6+2=93, digit 3,
        // and 320625 gives 21+6+0+42+6+5=80, digit 0.
        MrzReader reader = read(LINE1 + "<", "7503223M3206250UTO<<<<<<<<<<<0", LINE3);
        assertTrue(reader.getText() + reader.getFields(), reader.isComplete());
        assertEquals("XRK7B4C9P", reader.getDocumentNumber());
        assertEquals("750322", reader.getBirthday());
        assertEquals("320625", reader.getExpirationDate());
        assertEquals("M", reader.getSex());
        assertEquals("ERIKSSON", reader.getName());
        assertEquals("ANNA MARIA", reader.getFirstNames());
        assertEquals("234522240", reader.getOptionalData());
    }

    @Test
    public void rejectsWrongBirthDateCheckDigit() throws Exception {
        // Only the birth-date check digit changes, from 3 to 4; since the valid digit is 3, that
        // field is rejected while the expiry still validates.
        MrzReader reader = read(LINE1 + "<", "7503224M3206250UTO<<<<<<<<<<<0", LINE3);
        assertFalse(reader.isComplete());
        assertFalse(reader.getFields().contains(MrzField.BIRTHDAY));
        assertTrue(reader.getFields().contains(MrzField.EXPIRATIONDATE));
    }

    private static MrzReader read(String... lines) throws Exception {
        // The height fits three 40-point lines at 65-pixel spacing with the first baseline at 60.
        int width = 820, height = 230;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, width, height);
        graphics.setColor(Color.BLACK);
        graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 40));
        for (int i = 0; i < lines.length; i++) {
            graphics.drawString(lines[i], 10, 60 + i * 65);
        }
        // An NV21 frame holds width*height luminance bytes followed by half as many chroma bytes;
        // only the luminance plane is filled and the chroma stays zero.
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The low byte of the RGB value is blue, which equals the grey level for black
                // drawn on white.
                nv21[y * width + x] = (byte) (image.getRGB(x, y) & 0xFF);
            }
        }
        // Size is an inner class of Camera, so its constructor takes the enclosing Camera first;
        // null is passed for it.
        Camera.Size size = Camera.Size.class.getDeclaredConstructor(Camera.class, int.class, int.class)
                .newInstance(null, width, height);
        DocumentParcel reader = new DocumentParcel();
        // The format is fed first, so the frame that follows is read as the back of an ID card.
        reader.feed(DocumentFormat.IDCARD_BACK);
        reader.feed(new ImageProcessor(nv21, size, 0, 0, width, height));
        return reader;
    }
}
