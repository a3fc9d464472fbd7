package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import nl.snsbank.snsbankieren.R;

/** The scan screen: the passport scan area and MRZ zone fit the screen, and only a document not yet expired goes to the host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class DocumentScanTest {
    public static class Host extends BaseActivity implements DocumentScanFragment.ResultCallback {
        DocumentParcel result;
        int scanType = -1;

        @Override
        public void onScanResult(DocumentParcel documentParcel, int i) {
            result = documentParcel;
            scanType = i;
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the 720 x 1280 px screen that the fragment is given
    public void passportAreaAndReadDocumentReachTheHost() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        DocumentScanFragment fragment = DocumentScanFragment.newInstance(DocumentType2.PASSPORT, 720, 1280);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // the MRZ zone takes 28% of the 1280 px screen height
        assertEquals(358, fragment.getView().findViewById(R.id.mrzArea).getLayoutParams().height);
        // the camera preview fills the screen behind the frame; the capture button is the photo screens' only
        shadowOf(Looper.getMainLooper()).idle();
        View preview = fragment.getView().findViewById(R.id.camera_preview);
        assertTrue(preview.getHeight() > 0 && preview.getHeight() == fragment.getView().getHeight());
        // the red frame that the instruction names stands where the margins put it (it had no height)
        assertTrue(fragment.getView().findViewById(R.id.documentArea).getHeight() > 0);
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.activity_take_picture_button).getVisibility());

        // an expired document stops the scan with a dialog; the host hears nothing
        fragment.onResult(1, document("200101"));
        assertNull(host.result);

        DocumentParcel valid = document("301231");
        fragment.onResult(1, valid);
        assertSame(valid, host.result);
        assertEquals(1, host.scanType);
    }

    private static DocumentParcel document(String expiry) {
        DocumentParcel parcel = new DocumentParcel();
        parcel.setDocumentNumber("SPECI2014");
        parcel.setExpirationDate(expiry);
        return parcel;
    }
}
