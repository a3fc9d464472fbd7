/*
 * Feeds recognised text lines to the parser in batches and collects the transfer drafts it
 * produces through its callback. A draft appears only once a batch confirms the line with a second
 * matching block. After that, repeated lines add nothing more. Lines that fail a check digit
 * either lose that field or yield no draft at all.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The recognised bottom line of an acceptgiro is read into a transfer draft: reference, amount and IBAN.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CodeParserTest {
    // Reference 1234567, amount 12,50 (check digit 3 over 00001250), the IBAN with two O's read for zeros.
    private static final String LINE = "1234567 + 000012503 + NL91ABNA04171643OO";

    /**
     * Collects every draft the parser hands to its callback. Both parsers in the second test add
     * to this same list.
     */
    private final List<SubmissionDraft> drafts = new ArrayList<>();

    @Test
    public void sevenDigitReferenceIsTakenOnceASecondBlockConfirmsIt() {
        CodeParser parser = new CodeParser(drafts::add);
        parser.handleResults(batch(LINE));
        // A single block is not enough to take the line.
        assertEquals(0, drafts.size());
        parser.handleResults(batch(LINE, LINE));
        assertEquals(1, drafts.size());
        SubmissionDraft draft = drafts.get(0);
        assertEquals("1234567", draft.prefixCandidate);
        assertEquals("12,50", draft.codeCandidate);
        assertEquals("NL91ABNA0417164300", draft.result);
        parser.handleResults(batch(LINE));
        // The same line seen again after it was taken adds no second draft.
        assertEquals(1, drafts.size());
    }

    @Test
    public void amountWithWrongCheckDigitIsLeftOutAndIbanWithWrongCheckDigitsIsNotTaken() {
        String wrongAmount = "1234567 + 000012504 + NL91ABNA04171643OO";
        new CodeParser(drafts::add).handleResults(batch(wrongAmount, wrongAmount, wrongAmount));
        assertEquals(1, drafts.size());
        // The amount's check digit fails, so the amount is dropped while the reference and IBAN
        // still make a draft.
        assertNull(drafts.get(0).codeCandidate);
        assertEquals("NL91ABNA0417164300", drafts.get(0).result);
        String wrongIban = "1234567 + 000012503 + NL92ABNA0417164300";
        new CodeParser(drafts::add).handleResults(batch(wrongIban, wrongIban, wrongIban));
        // Still one, the draft from the wrong-amount line; the line with the wrong IBAN check
        // digits added none.
        assertEquals(1, drafts.size());
    }

    private static DetectionSource.ResultBatch<AppStateList> batch(String... lines) {
        // Each line becomes its own block, keyed by its position, with one state at key 0 that
        // carries the line as its description.
        SparseArray<AppStateList> blocks = new SparseArray<>();
        for (int i = 0; i < lines.length; i++) {
            NanoAppState line = new NanoAppState();
            line.description = lines[i];
            SparseArray<NanoAppState> states = new SparseArray<>();
            states.put(0, line);
            blocks.put(i, new AppStateList(states));
        }
        return new DetectionSource.ResultBatch<>(blocks);
    }
}
