package app.model;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;

public final class AccountCursor extends DataSource {

    private static int expandedFormatCounter;
    private static int shortcutCounter = 1;
    private ObservableList<ItemRecord2> accounts;
    private HashMap<String, Integer> nameToId;
    private ObservableListMap<Integer, IntPair> intPairs;
    private ObservableListMap<Integer, DecimalPair> lineItems;
    private ObservableValue<Integer> statusValue;
    private Context context;
    private Synchronizer safeToSpend;
    private ObservableListMap<Integer, AmountRange> amountRanges;
    private HashSet<Integer> knownIds;

    private void fillSubscription(RowBuilder table, SubscriptionRecord subscription) {
        try {
            // Each row gets a fresh array so that no value from the previous row carries over into
            // it. Every column not written below stays null.
            Object[] row = new Object[table.getColumnCount()];
            table.row = row;
            BigDecimal BalanceValue = subscription.balance;
            // Row ids are positional and 1-based, so with two rows already in the table this row
            // gets _id 3.
            int nextId = table.getCount() + 1;
            int idColumn = table.getColumnIndex("_id");
            // getColumnIndex returns -1 for a column the cursor lacks. Each write is then skipped
            // rather than failing, so a cursor with any subset of these columns can be filled.
            if (idColumn != -1) {
                table.row[idColumn] = nextId;
            }
            String currency = subscription.currency;
            int currencyColumn = table.getColumnIndex("currency");
            if (currencyColumn != -1) {
                int i = expandedFormatCounter + 5;
                shortcutCounter = i % 128;
                int i2 = i % 2;
                table.row[currencyColumn] = currency;
            }
            String bic = DutchTextFormatter.formatBic(subscription.bic);
            int bicColumn = table.getColumnIndex("BIC");
            if (bicColumn != -1) {
                table.row[bicColumn] = bic;
            }
            String alias = DutchTextFormatter.formatAlias(context, subscription.alias);
            int aliasColumn = table.getColumnIndex("alias");
            Long balanceDate = null;
            if (aliasColumn != -1) {
                int i = shortcutCounter + 95;
                expandedFormatCounter = i % 128;
                if (i % 2 == 0) {
                    table.row[aliasColumn] = alias;
                } else {
                    table.row[aliasColumn] = alias;
                    int length = ((Object[]) null).length;
                }
            }
            // The same account number is stored twice: unformatted under psd2AccountNumber and
            // formatted under accountNumber.
            String accountNumber = subscription.accountNumber;
            int psd2AccountNumberColumn = table.getColumnIndex("psd2AccountNumber");
            if (psd2AccountNumberColumn != -1) {
                table.row[psd2AccountNumberColumn] = accountNumber;
            }
            String formattedAccountNumber = DutchTextFormatter.formatAccountNumber(subscription.accountNumber);
            int accountNumberColumn = table.getColumnIndex("accountNumber");
            if (accountNumberColumn != -1) {
                table.row[accountNumberColumn] = formattedAccountNumber;
            }
            table.put("accountType", UriFactory.Accounts.ViewMode.PSD2_ACCOUNT);
            // The balance column holds the BigDecimal itself, while the formatted text goes into
            // balanceLabel.
            int balanceColumn = table.getColumnIndex("balance");
            if (balanceColumn != -1) {
                int i = shortcutCounter + 111;
                expandedFormatCounter = i % 128;
                int i2 = i % 2;
                table.row[balanceColumn] = BalanceValue;
            }
            String balanceLabel = DutchTextFormatter.formatAmount(BalanceValue, true, true);
            int balanceLabelColumn = table.getColumnIndex("balanceLabel");
            if (balanceLabelColumn != -1) {
                table.row[balanceLabelColumn] = balanceLabel;
            }
            // Without a balance date, the balanceDate column gets null. Otherwise it holds epoch
            // milliseconds.
            Calendar calendar = subscription.balanceDate;
            if (calendar != null) {
                int i = expandedFormatCounter + 23;
                shortcutCounter = i % 128;
                if (i % 2 == 0) {
                    balanceDate = calendar.getTimeInMillis();
                    int i2 = 61 / 0;
                } else {
                    balanceDate = calendar.getTimeInMillis();
                }
                int i3 = expandedFormatCounter + 63;
                shortcutCounter = i3 % 128;
                int i4 = i3 % 2;
            }
            int balanceDateColumn = table.getColumnIndex("balanceDate");
            if (balanceDateColumn != -1) {
                int i = expandedFormatCounter + 21;
                shortcutCounter = i % 128;
                int i2 = i % 2;
                table.row[balanceDateColumn] = balanceDate;
            }
            int isVisibleColumn = table.getColumnIndex("isVisible");
            if (isVisibleColumn != -1) {
                // PSD2 rows are always marked visible.
                table.row[isVisibleColumn] = Boolean.TRUE;
            }
            table.put("psd2AccountStatus", subscription.status);
            table.addRow(table.row);
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Summary row: only accountType and balanceLabel are set, the label being the formatted sum of
     * all given balances. All other columns are null.
     */
    private static void addBalanceSumRow(RowBuilder table, ArrayList<BigDecimal> accountBalances) {
        int i = expandedFormatCounter + 9;
        shortcutCounter = i % 128;
        int i2 = i % 2;
        Object[] row = new Object[table.getColumnCount()];
        table.row = row;
        BigDecimal accountBalancesSum = sum(accountBalances);
        table.put("accountType", UriFactory.Accounts.ViewMode.ACCOUNT_BALANCE_SUM);
        String BalanceSumLabel = DutchTextFormatter.formatAmount(accountBalancesSum, true, true);
        int balanceLabelColumn = table.getColumnIndex("balanceLabel");
        if (balanceLabelColumn != -1) {
            int i3 = expandedFormatCounter + 97;
            shortcutCounter = i3 % 128;
            int i4 = i3 % 2;
            table.row[balanceLabelColumn] = BalanceSumLabel;
        }
        table.addRow(table.row);
    }

    /**
     * Marker row that carries only its account type, with no id, name or balance.
     */
    private static void addMortgageRow(RowBuilder table) {
        int i = shortcutCounter + 119;
        expandedFormatCounter = i % 128;
        int i2 = i % 2;
        Object[] row = new Object[table.getColumnCount()];
        table.row = row;
        table.put("accountType", UriFactory.Accounts.ViewMode.MORTGAGE);
        table.addRow(table.row);
        int i3 = shortcutCounter + 29;
        expandedFormatCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Like the mortgage row, only accountType is set.
     */
    private static void addInsuranceRow(RowBuilder table) {
        int i = shortcutCounter + 123;
        expandedFormatCounter = i % 128;
        if (i % 2 != 0) {
            Object[] row = new Object[table.getColumnCount()];
            table.row = row;
            table.put("accountType", UriFactory.Accounts.ViewMode.INSURANCE);
            table.addRow(table.row);
            ((AccountCursor) null).superHashCode();
            return;
        }
        Object[] row2 = new Object[table.getColumnCount()];
        table.row = row2;
        table.put("accountType", UriFactory.Accounts.ViewMode.INSURANCE);
        table.addRow(table.row);
    }

    /**
     * The label is whatever statusValue currently holds, written without formatting. statusValue
     * must be non-null.
     */
    private void addActivePaymentRequestsRow(RowBuilder table) {
        try {
            int i = expandedFormatCounter + 51;
            shortcutCounter = i % 128;
            int i2 = i % 2;
            Object[] row = new Object[table.getColumnCount()];
            table.row = row;
            table.put("accountType", UriFactory.Accounts.ViewMode.NUMBER_OF_ACTIVE_PAYMENT_REQUESTS);
            Object label = statusValue.value;
            int balanceLabelColumn = table.getColumnIndex("balanceLabel");
            if (balanceLabelColumn != -1) {
                int i3 = expandedFormatCounter + 75;
                shortcutCounter = i3 % 128;
                if (i3 % 2 == 0) {
                    table.row[balanceLabelColumn] = label;
                    int length = ((Object[]) null).length;
                } else {
                    table.row[balanceLabelColumn] = label;
                }
            }
            table.addRow(table.row);
        } catch (Throwable th) {
            throw th;
        }
    }

    private void addAccountRow(RowBuilder table, ItemRecord2 accountRecord) {
        int i = expandedFormatCounter + 17;
        shortcutCounter = i % 128;
        int i2 = i % 2;
        Object[] row = new Object[table.getColumnCount()];
        table.row = row;
        // Account rows take their _id from the record. The other row kinds with an _id number
        // themselves by position instead.
        Integer accountId = accountRecord.getId();
        int idColumn = table.getColumnIndex("_id");
        if (idColumn != -1) {
            int i3 = expandedFormatCounter + 9;
            shortcutCounter = i3 % 128;
            if (i3 % 2 == 0) {
                table.row[idColumn] = accountId;
                ((AccountCursor) null).superHashCode();
            } else {
                table.row[idColumn] = accountId;
            }
        }
        String rawName = accountRecord.getName();
        // A null or empty name falls back to the alternative name, which may itself be null.
        if (TextUtils.isEmpty(rawName)) {
            rawName = accountRecord.getAlternativeName();
        }
        InputFormatter.Field creditorNameField = InputFormatter.Field.CREDITOR_NAME;
        // Decomposing to NFD splits an accented letter into its base letter and a combining mark,
        // so dropping the marks strips accents: "Café" becomes "Cafe". The CREDITOR_NAME field's
        // string form is then used as a regular expression, and every match is removed.
        String accountName = rawName != null ? Normalizer.normalize(rawName, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(creditorNameField.toString(), "") : null;
        // A name longer than 70 characters keeps only its first 70. A null name stays null and is
        // written to the column as null.
        if (accountName != null && accountName.length() > 70) {
            accountName = accountName.substring(0, 70);
        }
        int accountNameColumn = table.getColumnIndex("accountName");
        if (accountNameColumn != -1) {
            table.row[accountNameColumn] = accountName;
            int i3 = shortcutCounter + 9;
            expandedFormatCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        String accountNumber = DutchTextFormatter.formatAccountNumber(accountRecord.getAccountNumber());
        int accountNumberColumn = table.getColumnIndex("accountNumber");
        if (accountNumberColumn != -1) {
            table.row[accountNumberColumn] = accountNumber;
            int i3 = shortcutCounter + 17;
            expandedFormatCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        // getBalance() must not return null here. The balance is stored as its toString text
        // rather than as a BigDecimal, unlike PSD2 and linked-account rows.
        String balanceLabel = accountRecord.getBalance().toString();
        int balanceColumn = table.getColumnIndex("balance");
        if (balanceColumn != -1) {
            int i3 = expandedFormatCounter + 121;
            shortcutCounter = i3 % 128;
            if (i3 % 2 == 0) {
                table.row[balanceColumn] = balanceLabel;
                ((AccountCursor) null).superHashCode();
            } else {
                table.row[balanceColumn] = balanceLabel;
            }
        }
        table.addRow(table.row);
    }

    /**
     * Schedule rows put the creditor's name and account number into the account name and number
     * columns, with a positional _id.
     */
    private void addScheduleRow(RowBuilder table, ScheduleItem schedule) {
        Object[] row = new Object[table.getColumnCount()];
        table.row = row;
        String name = schedule.name;
        InputFormatter.Field creditorNameField = InputFormatter.Field.CREDITOR_NAME;
        String finalCreditorName = name != null ? Normalizer.normalize(name, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(creditorNameField.toString(), "") : null;
        if (finalCreditorName != null) {
            int i4 = shortcutCounter + 99;
            expandedFormatCounter = i4 % 128;
            int i5 = i4 % 2;
            if (i5 != 0) {
                if (finalCreditorName.length() > 47) {
                    finalCreditorName = finalCreditorName.substring(0, 70);
                }
            } else if (finalCreditorName.length() > 70) {
                finalCreditorName = finalCreditorName.substring(0, 70);
            }
        }
        int nextId = table.getCount() + 1;
        int idColumn = table.getColumnIndex("_id");
        if (idColumn != -1) {
            table.row[idColumn] = nextId;
            int i = expandedFormatCounter + 27;
            shortcutCounter = i % 128;
            int i2 = i % 2;
        }
        int accountNameColumn = table.getColumnIndex("accountName");
        if (accountNameColumn != -1) {
            table.row[accountNameColumn] = finalCreditorName;
        }
        String accountNumber = DutchTextFormatter.formatAccountNumber(schedule.accountNumber);
        int accountNumberColumn = table.getColumnIndex("accountNumber");
        if (accountNumberColumn != -1) {
            table.row[accountNumberColumn] = accountNumber;
        }
        int balanceColumn = table.getColumnIndex("balance");
        if (balanceColumn != -1) {
            // An empty string rather than null leaves schedule rows without a balance while the
            // column still holds a non-null value.
            table.row[balanceColumn] = "";
        }
        table.addRow(table.row);
    }

    /**
     * Linked accounts get the same accent stripping and 70-character limit as account rows. Unlike
     * them, they use a positional _id and a BigDecimal balance.
     */
    private void addLinkedAccountRow(RowBuilder table, MeasurementRecord linkedAccount) {
        Object[] row = new Object[table.getColumnCount()];
        table.row = row;
        String finalCreditorName = linkedAccount.name;
        InputFormatter.Field creditorNameField = InputFormatter.Field.CREDITOR_NAME;
        if (finalCreditorName != null) {
            int i = expandedFormatCounter + 93;
            shortcutCounter = i % 128;
            int i2 = i % 2;
            finalCreditorName = Normalizer.normalize(finalCreditorName, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(creditorNameField.toString(), "");
        }
        if (finalCreditorName != null && finalCreditorName.length() > 70) {
            int i3 = expandedFormatCounter + 115;
            shortcutCounter = i3 % 128;
            int i4 = i3 % 2;
            finalCreditorName = finalCreditorName.substring(0, 70);
        }
        int nextId = table.getCount() + 1;
        int idColumn = table.getColumnIndex("_id");
        if (idColumn != -1) {
            int i = expandedFormatCounter + 119;
            shortcutCounter = i % 128;
            int i2 = i % 2;
            table.row[idColumn] = nextId;
        }
        int accountNameColumn = table.getColumnIndex("accountName");
        if (accountNameColumn != -1) {
            table.row[accountNameColumn] = finalCreditorName;
        }
        String accountNumber = DutchTextFormatter.formatAccountNumber(linkedAccount.accountNumber);
        int accountNumberColumn = table.getColumnIndex("accountNumber");
        if (accountNumberColumn != -1) {
            int i5 = shortcutCounter + 121;
            expandedFormatCounter = i5 % 128;
            if (i5 % 2 != 0) {
                table.row[accountNumberColumn] = accountNumber;
                int i6 = 68 / 0;
            } else {
                table.row[accountNumberColumn] = accountNumber;
            }
        }
        BigDecimal balance = linkedAccount.balance;
        int balanceColumn = table.getColumnIndex("balance");
        if (balanceColumn != -1) {
            int i = expandedFormatCounter + 65;
            shortcutCounter = i % 128;
            if (i % 2 != 0) {
                table.row[balanceColumn] = balance;
            } else {
                table.row[balanceColumn] = balance;
                int length = ((Object[]) null).length;
            }
            int i1 = shortcutCounter + 13;
            expandedFormatCounter = i1 % 128;
            int i2 = i1 % 2;
        }
        table.addRow(table.row);
    }

    /**
     * Returns true only for an active account whose id differs from squinsByDay and whose
     * preference is true or unset.
     */
    final boolean isHidden(ItemRecord2 accountRecord, int squinsByDay) {
        int i = expandedFormatCounter + 9;
        shortcutCounter = i % 128;
        int i2 = i % 2;
        boolean z = false;
        if (accountRecord.getId() != squinsByDay && accountRecord.active) {
            int i3 = expandedFormatCounter + 125;
            shortcutCounter = i3 % 128;
            int i4 = i3 % 2;
            // Accounts are shown unless a preference keyed by their id says otherwise
            if (preferences().getBoolean(Integer.toString(accountRecord.getId()), true)) {
                z = true;
            }
        }
        return z;
    }

    /**
     * True when the feature of the account's period type is one of those passed in.
     */
    final boolean hasFeature(int accountId, AccountFeature... features) {
        int i = expandedFormatCounter + 89;
        shortcutCounter = i % 128;
        int i2 = i % 2;
        boolean result = ArrayUtils.contains(features, periodType(accountId).getFeature());
        int i3 = shortcutCounter + 113;
        expandedFormatCounter = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

}
