/*
 * Builds a row's extras for a financial entry at the stored index. getExtras adds the remaining
 * balance summed over accountIds and then resolves a counterparty from the provider's
 * accountCursor. An item record is preferred; a linked account is the fallback. From that record
 * it takes the name, with accents and CREDITOR_NAME matches stripped and then cut to 70 chars, the
 * formatted account number and the amount. Every bundle key comes from decode, the same keyed
 * 16-round transform used by the sibling row builder but with its own constants.
 */
package app.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.math.BigDecimal;
import java.text.Normalizer;
import java.util.Collection;

final class FinanceProvider5 extends RowBuilder {
    // Counters that only drive branch conditions
    private static int counter = 0;
    private static int stateA = 1;

    private FinanceProvider financeProvider;

    private int index;
    /**
     * Raw collection passed unchanged to sumRemaining to pick which accounts are summed.
     */
    private Collection accountIds;

    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    static {
        keyB = 57426;
        keyA = 27306;
        keyC = 59306;
        keyD = 8387;
    }

    FinanceProvider5(FinanceProvider source, String[] names, int numColumns, int index, Collection accountIds) {
        super(names, numColumns);

        this.financeProvider = source;
        this.index = index;
        this.accountIds = accountIds;
    }

    @Override
    public final Bundle getExtras() {
        // Prepare extras
        Bundle callExtras = new Bundle();

        // Add balance
        BigDecimal balance = this.financeProvider.sumRemaining(this.index, this.accountIds);

        // label is empty, so stepI is 33.
        String label = "";

        final int step = 33;
        int stepI = step + (label.length());
        char[] chars = new char[0];
        Object[] objects = new Object[1];
        decode(stepI, chars, objects);
        String valueLabel = (String) objects[0];

        // A null balance leaves the key out entirely instead of storing null.
        if (balance != null) {
            callExtras.putString(valueLabel.intern(), balance.toString());
        }

        // Prepare info
        ItemRecord2 itemRecord = this.financeProvider.accountCursor.findAccount(this.index);
        // Both lookups run every time, but the linked account is used only when no item record
        // exists for the index.
        LinkedAccount measurementRecord = this.financeProvider.accountCursor.findLinkedAccount(this.index);

        // Get label and iban
        String counterpartyLabel = "";
        // Defaults for when neither lookup succeeds: label and iban are stored as "", and the
        // amount key is omitted.
        String counterpartyIban = "";
        BigDecimal amount = null;
        if  (itemRecord != null) {
            stateA = (counter + 73) % 128;
            FinanceProvider.access$300(this.financeProvider);
            String name = itemRecord.getName();
            // Falls back to the alternative name when the primary name is null or "".
            if (TextUtils.isEmpty(name)) {
                name = itemRecord.getAlternativeName();
            }

            // Strip diacritics and the characters matched by the creditor name rule
            TextPatterns.Kind rule = TextPatterns.Kind.CREDITOR_NAME;
            if (name != null) {
                int next = counter + 53;
                stateA = next % 128;
                // NFD splits an accented letter into a base letter plus a combining mark, for
                // example "é" into "e" and an accent. The first regex deletes the marks, and the
                // second deletes every match of the pattern that the CREDITOR_NAME kind's toString
                // yields.
                name = Normalizer.normalize(name, Normalizer.Form.NFD)
                        .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(rule.toString(), "");
                if (next % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }

            // Truncate label
            counterpartyLabel = (name != null) ? name : null;
            if (counterpartyLabel != null) {
                stateA = (counter + 23) % 128;
                // Cuts to the first 70 UTF-16 chars; an 85-char name keeps chars 0 to 69.
                if (counterpartyLabel.length() > 70) {
                    counterpartyLabel = counterpartyLabel.substring(0, 70);
                }
            }

            // Get iban
            counterpartyIban = DutchTextFormatter.formatAccountNumber(itemRecord.getAccountNumber());

            amount = itemRecord.getAmount();
            stateA = (counter + 75) % 128;
        } else if (measurementRecord != null) {
            FinanceProvider.access$300(this.financeProvider);
            // Unlike the item branch, there is no alternative-name fallback here; a null name
            // leaves the label null.
            String name = measurementRecord.name;

            // Strip diacritics and the characters matched by the creditor name rule
            TextPatterns.Kind rule = TextPatterns.Kind.CREDITOR_NAME;
            if (name != null) {
                name = Normalizer.normalize(name, Normalizer.Form.NFD)
                        .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(rule.toString(), "");
            }

            // Truncate label
            counterpartyLabel = (name != null) ? name : null;
            if (counterpartyLabel != null) {
                counter = (stateA + 21) % 128;
                if (counterpartyLabel.length() > 70) {
                    counterpartyLabel = counterpartyLabel.substring(0, 70);
                }
            }

            // Get iban
            counterpartyIban = DutchTextFormatter.formatAccountNumber(measurementRecord.number);

            amount = measurementRecord.balance;
        }

        // Add counterparty label
        stepI = 28 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout());
        chars = new char[0];
        objects = new Object[1];
        decode(stepI, chars, objects);
        valueLabel = (String) objects[0];

        // counterpartyLabel can be null when the chosen record has no name, and it is then stored
        // as null.
        callExtras.putString(valueLabel.intern(), counterpartyLabel);

        // Add counterparty iban
        final int step2 = 29;
        // getPackedPositionGroup(0) returns group 0, so the length stays 29.
        stepI = step2 + (ExpandableListView.getPackedPositionGroup(0));
        chars = new char[0];
        objects = new Object[1];
        decode(stepI, chars, objects);
        valueLabel = (String) objects[0];

        callExtras.putString(valueLabel.intern(), counterpartyIban);

        // Add amount
        final int step3 = 22;
        // For a touch slop below 256 the shift gives 0, so the length is 22.
        stepI = step3 + (ViewConfiguration.getWindowTouchSlop() >> 8);
        chars = new char[0];
        objects = new Object[1];
        decode(stepI, chars, objects);
        valueLabel = (String) objects[0];

        // The comparison is equivalent to amount != null; without an amount no key is written.
        if ((amount != null ? 59 : 14) == 59) {
            stateA = (counter + 91) % 128;
            if ((stateA % 2 == 0 ? 70 : 56) != 70) {
                callExtras.putString(valueLabel.intern(), amount.toString());
            } else {
                callExtras.putString(valueLabel.intern(), amount.toString());
                ((FinanceProvider5) null).superHashCode();
            }
        }

        // Return extras
        return callExtras;
    }

    /**
     * Same pairwise 16-round transform as in the other row builder, but keyD and keyC swap roles
     * in the second line of each round. The output for a given input is therefore specific to this
     * class.
     */
    private static void decode(int exceptionOffset, char[] exceptionString, Object[] outString) {
        synchronized (StringCipherState.lock) {
            char[] stringChars = new char[exceptionString.length];
            StringCipherState.position = 0;
            char[] chars = new char[2];
            while (StringCipherState.position < exceptionString.length) {
                chars[0] = exceptionString[StringCipherState.position];
                chars[1] = exceptionString[StringCipherState.position + 1];

                int n = 58224;
                for (int i = 0; i < 16; i++) {
                    chars[1] -= (keyB + (chars[0] >>> 5)) ^ ((chars[0] << 4) + keyA) ^ (chars[0] + n);
                    chars[0] -= (keyD + (chars[1] >>> 5)) ^ ((chars[1] << 4) + keyC) ^ (chars[1] + n);
                    n -= 40503;
                }
                stringChars[StringCipherState.position] = chars[0];
                stringChars[StringCipherState.position + 1] = chars[1];
                StringCipherState.position += 2;
            }
            outString[0] = new String(stringChars, 0, exceptionOffset);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
