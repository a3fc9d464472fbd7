/*
 * Robolectric test that sets up the acceptgiro scan activity and treats its first fragment as the
 * scanner entry. It feeds the fragment's detector text blocks built by the helper. After one block
 * holding the bottom line, the activity stays open. After two blocks with the same line it
 * finishes with RESULT_OK and a SubmissionDraft extra. The draft holds the reference, the amount
 * as "12,50" and the account text with its trailing letters O read as the digits 0.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.SparseArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Text read off an acceptgiro on the scan screen comes back as a prefilled transfer draft. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class AcceptgiroScanTest {
    /**
     * Three parts joined by " + ": a seven-digit reference, a zero-padded amount and an account
     * text ending in two letters O.
     */
    private static final String LINE = "1234567 + 000012503 + NL91ABNA04171643OO";

    @Test
    public void scannedBottomLineIsReturnedAsDraftAndTheScreenCloses() {
        AcceptgiroScanActivity activity = Robolectric.buildActivity(AcceptgiroScanActivity.class).setup().get();
        QrScannerEntryFragment fragment = (QrScannerEntryFragment) activity.getSupportFragmentManager().getFragments().get(0);

        // A single block holding the line is delivered first.
        fragment.detector.deliver(blocks(LINE));
        // One block alone leaves the screen open.
        assertFalse(activity.isFinishing());
        // The seven-digit reference needs a second block to confirm it.
        fragment.detector.deliver(blocks(LINE, LINE));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The draft comes back as a parcelable extra of the result intent under this key.
        SubmissionDraft draft = shadowOf(activity).getResultIntent().getParcelableExtra("EXTRA_ACCEPTGIRO_SCAN_RESULT");
        assertEquals("1234567", draft.prefixCandidate);
        assertEquals("12,50", draft.codeCandidate);
        // The final "OO" of the scanned account text is returned as "00".
        assertEquals("NL91ABNA0417164300", draft.result);
    }

    /**
     * Builds one AppStateList per given line, keyed 0, 1, … in order, each holding a single
     * NanoAppState whose description is that line.
     */
    private static SparseArray<AppStateList> blocks(String... lines) {
        SparseArray<AppStateList> blocks = new SparseArray<>();
        for (int i = 0; i < lines.length; i++) {
            NanoAppState line = new NanoAppState();
            line.description = lines[i];
            SparseArray<NanoAppState> states = new SparseArray<>();
            // Each block holds its one line under key 0.
            states.put(0, line);
            blocks.put(i, new AppStateList(states));
        }
        return blocks;
    }
}
