package app.model;

import android.text.Editable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The characters each kind of input may hold. A kind's text is the pattern of the characters it
 * may not hold; sanitize takes those out of what the user typed.
 */
public final class StringLabels {

    private StringLabels() {
    }

    public enum InputKind {
        // The SEPA character set of names and descriptions.
        PLAIN_TEXT("[^A-Za-z0-9/?:().,'+\\- ]"),
        CREDITOR_NAME("[^A-Za-z0-9/?:().,'+\\- ]"),
        // Free text such as an account's alias: anything but control characters and emoji.
        ADVANCED("[\\p{Cntrl}\\p{So}\\p{Cs}]"),
        DIGICODE_USERNAME("[^A-Za-z0-9._@\\-]"),
        DIGICODE_PASSWORD("[^\\x21-\\x7E]"),
        // In a password (printable ASCII) these are the special characters.
        DIGICODE_PASSWORD_SPECIAL_CHARACTERS("[^A-Za-z0-9]");

        private final String pattern;

        InputKind(String pattern) {
            this.pattern = pattern;
        }

        @Override
        public String toString() {
            return pattern;
        }
    }

    public static void sanitize(Editable editable, InputKind kind) {
        Matcher matcher = Pattern.compile(kind.pattern).matcher(editable);
        // Deleting from the end keeps the earlier match offsets valid.
        List<int[]> matches = new ArrayList<>();
        while (matcher.find()) {
            matches.add(new int[]{matcher.start(), matcher.end()});
        }
        for (int i = matches.size() - 1; i >= 0; i--) {
            editable.delete(matches.get(i)[0], matches.get(i)[1]);
        }
    }
}
