/*
 * Reads recognized text blocks from a detection source and builds up one SubmissionDraft across
 * calls, looking for three values: a prefix number taken from the first token, a nine-digit code
 * that carries a weighted mod-11 check digit, and an 18-character Dutch IBAN starting with NL.
 * Each block is tokenized twice, once on plus, dot and asterisk separators and once on whitespace,
 * and both passes update the same draft. Some candidates are confirmed only when a later block
 * repeats them, tracked through the draft's awaiting flags. Once the draft reports done, the
 * listener is called a single time.
 */
package app.model;

import java.util.HashMap;

/**
 * The draft is created in the constructor and never replaced, so once it is done every later entry
 * and batch is skipped.
 */
public class CodeParser implements DetectionSource.ResultHandler<AppStateList> {
    /**
     * Multiplied against the checksum body from its rightmost digit leftwards: the last body digit
     * gets 2, the one before it 4, and so on; an eight-digit body never reaches the wrap-around.
     */
    private static final int[] WEIGHTS = {2, 4, 8, 5, 10, 9, 7, 3, 6, 1};
    /**
     * Used at IBAN positions that must hold letters (0-1 and 4-7) when a non-letter was read
     * there, e.g. a '0' read inside the bank code becomes 'O'.
     */
    private static final HashMap<Character, Character> DIGIT_LOOKALIKES = new HashMap<>();
    /**
     * Used at IBAN positions that must hold digits (2-3 and 8 onward) when a non-digit was read
     * there; a character missing from this map is written back as its upper case.
     */
    private static final HashMap<Character, Character> LETTER_LOOKALIKES;

    static {
        DIGIT_LOOKALIKES.put('0', 'O');
        DIGIT_LOOKALIKES.put('1', 'I');
        DIGIT_LOOKALIKES.put('2', 'Z');
        DIGIT_LOOKALIKES.put('4', 'A');
        DIGIT_LOOKALIKES.put('5', 'S');
        DIGIT_LOOKALIKES.put('6', 'G');
        DIGIT_LOOKALIKES.put('7', 'P');
        DIGIT_LOOKALIKES.put('8', 'B');
        LETTER_LOOKALIKES = new HashMap<>();
        LETTER_LOOKALIKES.put('(', '0');
        LETTER_LOOKALIKES.put('?', '7');
        LETTER_LOOKALIKES.put('&', '4');
        LETTER_LOOKALIKES.put('A', '4');
        LETTER_LOOKALIKES.put('B', '8');
        LETTER_LOOKALIKES.put('C', '0');
        LETTER_LOOKALIKES.put('D', '0');
        LETTER_LOOKALIKES.put('G', '6');
        LETTER_LOOKALIKES.put('I', '1');
        LETTER_LOOKALIKES.put('O', '0');
        LETTER_LOOKALIKES.put('\u00d3', '6');
        LETTER_LOOKALIKES.put('P', '7');
        LETTER_LOOKALIKES.put('S', '5');
        LETTER_LOOKALIKES.put('T', '1');
        LETTER_LOOKALIKES.put('Z', '2');
    }

    private DraftListener listener;
    /**
     * Accumulates candidates and confirmation flags across every entry and every batch passed to
     * handleResults.
     */
    private SubmissionDraft draft;
    /**
     * Keeps onDraftComplete from firing more than once, since handleResults keeps being called
     * after the draft is done.
     */
    private boolean notifyPending;

    public CodeParser(DraftListener draftListener) {
        this.listener = draftListener;
        this.draft = new SubmissionDraft();
        this.notifyPending = true;
    }

    /**
     * Walks the batch entries in index order until the draft is done; null payloads and payloads
     * shorter than seven characters leave the draft untouched.
     */
    @Override
    public final void handleResults(DetectionSource.ResultBatch<AppStateList> updates) {
        android.util.SparseArray<AppStateList> entries = updates.items;
        int index = 0;
        while (index < entries.size() && !this.draft.isDone()) {
            AppStateList textBlocks = entries.valueAt(index);
            if (textBlocks != null && textBlocks.getPayload() != null && textBlocks.getPayload().length() >= 7) {
                textBlocks.getPayload();
                // Re-arms both confirmation windows for this block; a repeat confirms only while
                // its flag is still set, that is, before this block has stored a candidate of its
                // own.
                this.draft.hasLetterCandidate = true;
                this.draft.awaitingPrefix = true;
                SubmissionDraft partialResult = this.draft;
                String text = textBlocks.getPayload();
                int i = 0;
                // Tries PLUS, then WHITE_SPACE, in declaration order, and stops early once the
                // draft is done.
                while (i < SplitMode.values().length) {
                    if (partialResult.isDone()) {
                        break;
                    }
                    SplitMode splitType = SplitMode.values()[i];
                    String[] split = split(text, splitType);
                    if (split.length > 0) {
                        boolean hasPrefix = true;
                        if (partialResult.prefixCandidate == null || partialResult.prefixCandidate.isEmpty()) {
                            hasPrefix = false;
                        }
                        // The prefix is sought only while unconfirmed, and only in the first token
                        // of the split.
                        if (!(hasPrefix && partialResult.prefixComplete)) {
                            String candidate = null;
                            String first = split[0];
                            String numbersOnly = stripToDigits(first);
                            if (PrintJobInfo.Application.isValidBsn(numbersOnly)) {
                                candidate = numbersOnly;
                            }
                            boolean confirmed = false;
                            if (candidate != null) {
                                // A candidate whose length is not seven is accepted at once; a
                                // seven-character one must equal the stored candidate while
                                // awaitingPrefix is still set.
                                boolean unusualLength = candidate.length() != 7;
                                boolean repeated = candidate.equals(partialResult.prefixCandidate);
                                confirmed = (unusualLength || (repeated && partialResult.awaitingPrefix));
                            }
                            if (confirmed) {
                                partialResult.prefixComplete = true;
                            }
                            // Even an unconfirmed candidate replaces the stored one, so the next
                            // block is compared against the latest reading.
                            if (candidate != null) {
                                partialResult.prefixCandidate = candidate;
                                partialResult.awaitingPrefix = false;
                            }
                        }
                        int j = 0;
                        while (j < split.length) {
                            boolean noCode = partialResult.codeCandidate == null || partialResult.codeCandidate.isEmpty();
                            boolean isComplete = partialResult.codeComplete;
                            boolean isEmpty = partialResult.result == null || partialResult.result.isEmpty();
                            // Token scanning stops only once the code is confirmed and an IBAN
                            // result is also held.
                            if (!noCode && isComplete) {
                                if (!isEmpty) {
                                    break;
                                }
                            }
                            String part = split[j];
                            String partDigits = stripToDigits(part);
                            boolean noCode2 = partialResult.codeCandidate == null || partialResult.codeCandidate.isEmpty();
                            boolean isComplete2 = partialResult.codeComplete;
                            boolean eligible = false;
                            // While the code is unconfirmed, a token is checked only if it has at
                            // least nine characters from its first digit onward.
                            if ((noCode2 || !isComplete2) && partDigits.length() >= 9) {
                                eligible = true;
                            }
                            boolean tryCode = eligible;
                            if (tryCode) {
                                // Rejects runs of ten or more digits, so a longer number is not
                                // cut down to nine digits and checked.
                                boolean noTenthDigit = partDigits.length() <= 9 || !Character.isDigit(partDigits.charAt(9));
                                String code = null;
                                String digits = partDigits.substring(0, 9);
                                if (PhoneNumbers.isDigits(digits)) {
                                    if (digits.length() == 9) {
                                        if (noTenthDigit) {
                                            // Weighted mod-11 checksum over the first eight digits; the ninth is the check digit.
                                            int checkDigit = Character.getNumericValue(digits.charAt(digits.length() - 1));
                                            String body = digits.substring(0, digits.length() - 1);
                                            int sum = 0;
                                            int k = body.length() - 1;
                                            while (k >= 0) {
                                                sum += (body.charAt(k) - '0') * WEIGHTS[((body.length() - k) - 1) % WEIGHTS.length];
                                                k--;
                                            }
                                            // Example: body 12345678 weighs
                                            // 8×2+7×4+6×8+5×5+4×10+3×9+2×7+1×3 = 201, and 201 % 11
                                            // = 3, so the expected digit is 8 and 123456788
                                            // passes; a remainder of 1 gives 10, mapped to 1, and
                                            // a remainder of 0 gives 11, mapped to 0.
                                            int expected = 11 - (sum % 11);
                                            if (expected == 10) {
                                                expected = 1;
                                            } else if (expected == 11) {
                                                expected = 0;
                                            }
                                            if (expected == checkDigit) {
                                                // Splits the body into a six-digit number and a
                                                // two-digit extension; parsing drops leading zeros,
                                                // so body 00012345 yields "123,45".
                                                String number = body.substring(0, 6);
                                                String ext = body.substring(6, 8);
                                                if (PhoneNumbers.isDigits(number)) {
                                                    number = Integer.toString(Integer.parseInt(number));
                                                }
                                                code = number + "," + ext;
                                            }
                                        }
                                    }
                                }
                                boolean confirmedCode = false;
                                if (code != null) {
                                    boolean smallNumber = false;
                                    int indexOf = code.indexOf(",");
                                    if (indexOf != -1) {
                                        // Numbers up to 999 after zero-stripping are accepted at
                                        // once; larger ones need the same code again while
                                        // hasLetterCandidate is still set, which lasts until this
                                        // block stores its first code.
                                        smallNumber = Integer.parseInt(code.substring(0, indexOf)) <= 999;
                                    }
                                    boolean plausible = smallNumber;
                                    boolean repeated = code.equals(partialResult.codeCandidate);
                                    confirmedCode = (plausible || (repeated && partialResult.hasLetterCandidate));
                                }
                                if (confirmedCode) {
                                    partialResult.codeComplete = true;
                                }
                                if (code != null) {
                                    partialResult.codeCandidate = code;
                                    partialResult.hasLetterCandidate = false;
                                }
                            }
                            // The IBAN search runs on every token regardless of the code check; it
                            // is case-sensitive and starts at the first "NL" in the raw token, not
                            // the digit-stripped one.
                            int nlIndex = part.indexOf("NL");
                            String ibanText = nlIndex != -1 ? part.substring(nlIndex) : "";
                            boolean noResult = partialResult.result == null || partialResult.result.isEmpty();
                            // 18 is the length of a Dutch IBAN: NL, two check digits, a
                            // four-letter bank code and ten account digits; anything after that is
                            // dropped.
                            boolean longEnough = ibanText.length() >= 18;
                            if (noResult && longEnough) {
                                String ibanCandidate = ibanText.substring(0, 18);
                                StringBuilder sb = new StringBuilder(ibanCandidate);
                                // Undo common recognition mix-ups: letters belong at 0-1 and 4-7, digits elsewhere.
                                int pos = 0;
                                while (pos < ibanCandidate.length()) {
                                    Character ch = Character.toUpperCase(ibanCandidate.charAt(pos));
                                    // Letters at letter positions and digits at digit positions
                                    // are left exactly as read, case included; only mismatched
                                    // characters are rewritten, upper-cased and mapped where a
                                    // lookalike exists.
                                    if (((pos >= 2 && pos < 4) || pos >= 8) || Character.isLetter(ch)) {
                                        if (((pos >= 2 && pos < 4) || pos >= 8) && !Character.isDigit(ch)) {
                                            if (LETTER_LOOKALIKES.containsKey(ch)) {
                                                ch = LETTER_LOOKALIKES.get(ch);
                                            }
                                            sb.setCharAt(pos, ch);
                                        }
                                    } else {
                                        if (DIGIT_LOOKALIKES.containsKey(ch)) {
                                            ch = DIGIT_LOOKALIKES.get(ch);
                                        }
                                        sb.setCharAt(pos, ch);
                                    }
                                    pos++;
                                }
                                String corrected = sb.toString();
                                // A corrected string that fails either check clears the result, so
                                // a later token or block can try again.
                                if (DutchTextFormatter.canFormat(corrected) && DutchTextFormatter.isIban(corrected)) {
                                    partialResult.result = corrected;
                                } else {
                                    partialResult.result = null;
                                }
                            }
                            j++;
                        }
                    }
                    partialResult.advance();
                    i++;
                }
                String result = partialResult.result;
                boolean hasResult = false;
                if (result != null && !result.isEmpty()) {
                    hasResult = true;
                }
                boolean resultFound = hasResult;
                boolean noPrefix = partialResult.prefixCandidate == null || partialResult.prefixCandidate.isEmpty();
                boolean prefixDone = partialResult.prefixComplete;
                String codeCandidate = partialResult.codeCandidate;
                boolean codeMissing = (codeCandidate == null || codeCandidate.isEmpty()) && !partialResult.codeComplete;
                boolean awaitingPrefix = partialResult.awaitingPrefix;
                // resultReady is set only when an IBAN and a confirmed prefix are held, no code
                // has been seen or confirmed, and awaitingPrefix is still set.
                if (resultFound && (!noPrefix && prefixDone) && codeMissing && awaitingPrefix) {
                    partialResult.resultReady = true;
                }
                this.draft = partialResult;
                textBlocks.getPayload();
                // advance runs once after each split pass and once more after each qualifying
                // block.
                this.draft.advance();
            }
            index++;
        }
        // The draft may finish in this batch or an earlier one; notifyPending makes the listener
        // fire on the first batch that sees it done.
        if (this.draft.isDone() && this.notifyPending) {
            SubmissionDraft draftEvent = this.draft;
            this.notifyPending = false;
            this.listener.onDraftComplete(draftEvent);
        }
    }

    /**
     * Returns the input from its first digit to the end, keeping later non-digits, e.g. "AB12-3"
     * gives "12-3"; null, empty or digit-free input gives an empty string.
     */
    private static String stripToDigits(String input) {
        int start = -1;
        if (input != null && !input.isEmpty()) {
            char[] chars = input.toCharArray();
            int pos = 0;
            while (pos < input.length()) {
                if (Character.isDigit(chars[pos])) {
                    start = pos;
                    return start != -1 ? input.substring(start) : "";
                }
                pos++;
            }
        }
        return start != -1 ? input.substring(start) : "";
    }

    /**
     * PLUS removes all whitespace, treats '.' and '*' as '+' and splits on '+', e.g. "12 34.56*7"
     * gives ["1234", "56", "7"]; WHITE_SPACE splits on whitespace runs, so leading whitespace
     * yields an empty first token, and String.split drops trailing empty tokens in both modes.
     */
    private static String[] split(String value, SplitMode splitType) {
        String[] splitValues = null;
        switch (splitType) {
            case PLUS:
                String input = value;
                if (value != null) {
                    input = value.replaceAll("\\s+", "");
                }
                String cleaned = input.replaceAll("\\.", "+").replaceAll("\\*", "+");
                splitValues = cleaned.split("\\+");
                break;
            case WHITE_SPACE:
                splitValues = value.split("\\s+");
                break;
        }
        return splitValues;
    }

    /**
     * handleResults tries these constants in declaration order.
     */
    enum SplitMode {
        PLUS,
        WHITE_SPACE;
    }

    /**
     * Receives the finished draft at most once per parser.
     */
    public interface DraftListener {
        void onDraftComplete(SubmissionDraft submissionDraft);
    }
}
