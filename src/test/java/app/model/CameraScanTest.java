/*
 * Adds a passport-photo CameraScanFragment, sized for a 720 by 1280 screen, to a Host activity
 * that records saves. It checks the instruction text and the document frame's margins, then passes
 * raw bytes to the picture callback. The capture throws before save is reached, which leaves the
 * shutter button disabled and nothing recorded.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import nl.snsbank.snsbankieren.R;

/** The passport photo screen fits the document frame to the screen, and a capture stops at the hidden key lookup. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class CameraScanTest {
    /**
     * Acts as the PictureSaver and keeps only the last saved document type, so the test can tell
     * whether save was ever called.
     */
    public static class Host extends BaseActivity implements CameraScanFragment.PictureSaver {
        DocumentType2 saved;

        @Override
        public void save(DocumentType2 scanType, String filename, byte[] encryptionKey) {
            saved = scanType;
        }
    }

    @Test
    public void passportPhotoFrameAndCaptureStopAtTheHiddenKey() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        CameraScanFragment fragment = CameraScanFragment.newInstance(DocumentType2.PASSPORT_PHOTO, 720, 1280);
        // commitNow attaches the fragment and its view at once, so the views below can be read
        // without idling the looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TextView instruction = fragment.getView().findViewById(R.id.scan_instruction_textView);
        assertEquals("Maak een foto. Zorg dat het volledige ID-bewijs goed leesbaar is op de foto.", instruction.getText().toString());
        // 720 / 1.42 = 506 px of document height, centred in 1280: (1280 - 506) / 2 above and below
        LinearLayout area = fragment.getView().findViewById(R.id.documentArea);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) area.getLayoutParams();
        assertEquals(387, params.topMargin);
        assertEquals(387, params.bottomMargin);

        try {
            fragment.pictureCallback.onPictureTaken(new byte[] {1, 2, 3}, null);
            fail("the encryption key comes from a hidden class");
        } catch (RuntimeException expected) {
        }
        // The button is still disabled after the failed capture, so it is switched off before the
        // step that throws.
        assertFalse(fragment.takePictureButton.isEnabled());
        assertNull(host.saved);
    }
}
