package app.model;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Holds per-account values in observable maps keyed by account id, and turns them into a one-row
 * cursor with the ProviderContract2.AccountDetails columns.
 */
public final class AccountCursor extends DataSource {

    /**
     * Shared by all instances. It is only ever assigned a remainder of division by 128 from
     * non-negative sums, so it stays within 0..127.
     */
    private static int expandedSeed;

    /**
     * Same range rule as expandedSeed, 0..127, starting at 1.
     */
    private static int shortcutSeed = 1;
    private java.util.HashSet<Integer> knownIds;
    private ObservableListMap<Integer, String> descriptions;
    private java.util.HashMap<String, Integer> idsByName;
    private ObservableListMap<Integer, PeriodType> moneyInfos;
    private ObservableListMap<Integer, DecimalPair> lineItems;
    private ObservableValue<Integer> selectedId;
    private ObservableListMap<Integer, AmountRange> amountRanges;
    private ObservableListMap<Integer, IntPair> intPairs;
    private ObservableList<SubscriptionRecord> subscriptions;
    private SafeToSpendSync safeToSpend;
    private ChatSettings settings;
    private ObservableList<Booking> bookings;
    private ObservableListMap<Integer, DecimalPair> pendingLineItems;
    private ObservableList<ItemRecord2> accounts;
    private android.content.Context context;

    /**
     * Stores the date as the description for id. It uses the NUMERIC pattern in the current
     * locale, rendered in Amsterdam time rather than the device zone. For example, 23:30 UTC in
     * winter is 00:30 in Amsterdam, so the text shows the next calendar day.
     */
    public final void setDate(int id, Calendar date) {
        java.text.DateFormat format = new SimpleDateFormat(DatePatterns.Format.NUMERIC.toString(), Locales.current());
        format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        format.format(date.getTime());
        ObservableListMap<Integer, String> observableListMap = this.descriptions;
        Integer num = id;
        DatePatterns.Format pattern = DatePatterns.Format.NUMERIC;
        java.text.DateFormat format2 = new SimpleDateFormat(pattern.toString(), Locales.current());
        format2.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        String formatted = format2.format(date.getTime());
        // Replaces whatever description was held for id.
        observableListMap.listFor(num).setValue(formatted);
        int i = expandedSeed + 17;
        shortcutSeed = i % 128;
        if ((i % 2 == 0 ? 89 : 27) != 89) {
            return;
        }
        try {
            ((AccountCursor) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The id is checked against both lineItems and pendingLineItems. A hit in lineItems returns at
     * once without looking at the pending map.
     */
    public final boolean hasId(int id) {
        int i = expandedSeed + 103;
        shortcutSeed = i % 128;
        int i2 = i % 2;
        boolean z = true;
        boolean containsKey;
        if (i2 == 0) {
            boolean containsKey2 = this.lineItems.containsKey(id);
            containsKey = this.pendingLineItems.containsKey(id);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (containsKey2) {
                return z;
            }
        } else {
            boolean containsKey2 = this.lineItems.containsKey(id);
            containsKey = this.pendingLineItems.containsKey(id);
            if (containsKey2) {
                return z;
            }
        }
        if ((!containsKey ? 10 : 50) != 50) {
            int i3 = shortcutSeed + 101;
            expandedSeed = i3 % 128;
            if ((i3 % 2 != 0 ? 1 : 0) != 1) {
                z = false;
            }
            int i4 = shortcutSeed + 41;
            expandedSeed = i4 % 128;
            int i5 = i4 % 2;
        }
        return z;
    }

    /**
     * Builds a cursor with exactly one row for the account. Each value is written only when the
     * contract declares that column; a missing column (index -1) is skipped, not an error.
     */
    public final android.database.Cursor getCursor(int id) {
        String[] columns = ProviderContract2.AccountDetails.columns;
        RowMatrixCursor cursor = new RowMatrixCursor(columns, 1);
        android.util.Pair amounts = getAmountRange(id);
        android.util.Pair overdraft = getIntPair(id);
        PeriodType moneyInfo = getMoneyInfo(id);
        // The row array has to exist at full column width before any index is written into it.
        cursor.row = new Object[cursor.getColumnCount()];
        // The row id is always 1, whatever account id was asked for.
        Integer rowId = 1;
        int columnIndex = cursor.getColumnIndex("_id");
        if ((columnIndex != -1 ? 22 : 10) != 10) {
            cursor.row[columnIndex] = rowId;
        }
        // Amounts are written with two decimals, rounded down
        String debit = (amounts != null ? 76 : 96) != 76 || (amounts.first != null ? 1 : 0) == 0 ? null
                : ((BigDecimal) amounts.first).setScale(2, 1).toString();
        int columnIndex1 = cursor.getColumnIndex("debit");
        if (columnIndex1 != -1) {
            int i1 = expandedSeed + 35;
            shortcutSeed = i1 % 128;
            int i2 = i1 % 2;
            cursor.row[columnIndex1] = debit;
            int i3 = expandedSeed + 29;
            shortcutSeed = i3 % 128;
            int i4 = i3 % 2;
        }
        String credit;
        // The second bound of the range follows the same rule: two decimals, truncated toward
        // zero, and null when there is no range or no bound.
        if ((amounts != null ? 1 : 0) != 0 && amounts.second != null) {
            int i1 = shortcutSeed + 29;
            expandedSeed = i1 % 128;
            int i2 = i1 % 2;
            credit = ((BigDecimal) amounts.second).setScale(2, 1).toString();
        } else {
            credit = null;
        }
        int columnIndex2;
        try {
            columnIndex2 = cursor.getColumnIndex("credit");
        } catch (Exception e) {
            throw e;
        }
        if (columnIndex2 != -1) {
            int i1 = shortcutSeed + 103;
            expandedSeed = i1 % 128;
            int i2 = i1 % 2;
            cursor.row[columnIndex2] = credit;
        }
        Integer overdraftDays;
        Integer overdraftDaysUsed;
        // These come from the day pair stored by setAmounts, so overdraftDays holds
        // minTurnOverDays and overdraftDaysUsed holds maxTurnOverDays. With no pair stored, both
        // columns stay null.
        if (overdraft != null) {
            overdraftDays = (Integer) overdraft.first;
            overdraftDaysUsed = (Integer) overdraft.second;
        } else {
            overdraftDays = null;
            overdraftDaysUsed = null;
        }
        int columnIndex3 = cursor.getColumnIndex("overdraftDays");
        if ((columnIndex3 != -1 ? 1 : 0) != 0) {
            int i1 = expandedSeed + 37;
            shortcutSeed = i1 % 128;
            if ((i1 % 2 == 0 ? 1 : 0) != 0) {
                cursor.row[columnIndex3] = overdraftDays;
                try {
                    ((AccountCursor) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                cursor.row[columnIndex3] = overdraftDays;
            }
        }
        int columnIndex4 = cursor.getColumnIndex("overdraftDaysUsed");
        if ((columnIndex4 != -1 ? 0 : 1) != 1) {
            cursor.row[columnIndex4] = overdraftDaysUsed;
        }
        // formatInterest receives the stored PeriodType, which may be null when nothing was stored
        // for this id.
        String interestPeriod = formatInterest(moneyInfo);
        int columnIndex5 = cursor.getColumnIndex("COLUMN_INTEREST_PERIOD");
        if (columnIndex5 != -1) {
            int i1 = shortcutSeed + 117;
            expandedSeed = i1 % 128;
            int i2 = i1 % 2;
            cursor.row[columnIndex5] = interestPeriod;
        }
        // The row is added only after every column is filled; later changes to cursor.row do not
        // go into the row that was added.
        cursor.addRow(cursor.row);
        int i1 = shortcutSeed + 75;
        expandedSeed = i1 % 128;
        if (i1 % 2 != 0) {
            try {
                int i2 = 83 / 0;
                return cursor;
            } catch (Throwable e) {
                throw e;
            }
        }
        return cursor;
    }

    /**
     * Returns the first range stored for id, or null when its list is empty. Any Throwable is
     * passed through rethrow.
     */
    private AmountRange getAmountRange(int id) {
        try {
            ObservableListMap<Integer, AmountRange> amountRanges = this.amountRanges;
            Integer num = id;
            AmountRange amountRange = null;
            ObservableList<AmountRange> values;
            Exception e;
            if ((num != null ? 58 : 95) == 58) {
                try {
                    int i = expandedSeed + 119;
                    shortcutSeed = i % 128;
                    int i2 = i % 2;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                if (amountRanges.keyType.isAssignableFrom(num.getClass())) {
                    int i = expandedSeed + 117;
                    shortcutSeed = i % 128;
                    int i2 = i % 2 == 0 ? 67 : 26;
                    values = amountRanges.listFor(num);
                    if (i2 != 26) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    }
                } else {
                    values = null;
                }
            } else {
                values = null;
            }
            if (values.iterator().hasNext()) {
                int i = shortcutSeed + 119;
                expandedSeed = i % 128;
                if (i % 2 != 0) {
                    try {
                        amountRange = (AmountRange) values.iterator().next();
                    } catch (Exception e1) {
                        e = e1;
                        throw e;
                    }
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                } else {
                    amountRange = (AmountRange) values.iterator().next();
                }
            }
            return amountRange;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the first stored description for id, or null when none was stored.
     */
    private String getDescription(int id) {
        ObservableListMap observableListMap;
        Integer num;
        int i;
        try {
            observableListMap = descriptions;
            num = id;
            i = num != null ? 64 : 57;
        } catch (Exception e) {
            throw e;
        }
        String description = null;
        ObservableList values;
        if (i != 64 || !observableListMap.keyType.isAssignableFrom(num.getClass())) {
            values = null;
        } else {
            values = observableListMap.listFor(num);
            int i2 = expandedSeed + 107;
            shortcutSeed = i2 % 128;
            int i3 = i2 % 2;
        }
        if ((values.iterator().hasNext() ? 32 : 25) == 32) {
            int i2;
            try {
                int i3 = shortcutSeed + 107;
                expandedSeed = i3 % 128;
                i2 = i3 % 2;
            } catch (Exception e) {
                throw e;
            }
            if (i2 != 0) {
                description = (String) values.iterator().next();
                try {
                    ((AccountCursor) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                description = (String) values.iterator().next();
            }
        }
        return description;
    }

    /**
     * Returns the first day pair stored for id, or null when its list is empty.
     */
    private IntPair getIntPair(int id) {
        ObservableListMap<Integer, IntPair> intPairs = this.intPairs;
        Integer num = id;
        ObservableList<IntPair> values;
        if (num != null && intPairs.keyType.isAssignableFrom(num.getClass())) {
            int i = expandedSeed + 71;
            shortcutSeed = i % 128;
            int i2 = i % 2;
            values = intPairs.listFor(num);
        } else {
            values = null;
        }
        IntPair intPair;
        if ((values.iterator().hasNext() ? 74 : 27) != 74) {
            intPair = null;
        } else {
            int i = expandedSeed + 67;
            shortcutSeed = i % 128;
            int i2 = i % 2;
            try {
                intPair = (IntPair) values.iterator().next();
            } catch (Exception e) {
                throw e;
            }
        }
        int i = shortcutSeed + 25;
        expandedSeed = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((AccountCursor) null).superHashCode();
                return intPair;
            } catch (Throwable e) {
                throw e;
            }
        }
        return intPair;
    }

    /**
     * Saves the turnover range and the day pair for one account, then tells observers of that
     * account's details URI. The notify comes after both writes, so a requery sees the range and
     * the days together.
     */
    public final void setAmounts(int id, BigDecimal minTurnOver, BigDecimal maxTurnOver, int minTurnOverDays, int maxTurnOverDays) {
        int i = shortcutSeed + 27;
        expandedSeed = i % 128;
        int i2 = i % 2;
        ObservableListMap<Integer, AmountRange> amountRanges = this.amountRanges;
        Integer num = id;
        AmountRange amountRange = AmountRange.of(minTurnOver, maxTurnOver);
        amountRanges.listFor(num).setValue(amountRange);
        ObservableListMap<Integer, IntPair> intPairs = this.intPairs;
        Integer num2 = id;
        IntPair intPair = IntPair.of(minTurnOverDays, maxTurnOverDays);
        intPairs.listFor(num2).setValue(intPair);
        android.net.Uri uri = ProviderContract2.AccountDetails.uriFor(id);
        context.getContentResolver().notifyChange(uri, null);
        int i3 = expandedSeed + 77;
        shortcutSeed = i3 % 128;
        if ((i3 % 2 == 0 ? 93 : 73) != 73) {
            try {
                int i4 = 43 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * True exactly when a range is stored for id. It reads the same value that getCursor uses for
     * the debit and credit columns.
     */
    public final boolean hasAmountRange(int id) {
        AmountRange amountRange = getAmountRange(id);
        boolean z = false;
        if ((amountRange != null ? 1 : 0) != 1) {
            int i = shortcutSeed + 121;
            expandedSeed = i % 128;
            int i2 = i % 2;
        } else {
            int i = shortcutSeed + 121;
            expandedSeed = i % 128;
            int i2 = i % 2;
            int i3 = shortcutSeed + 27;
            expandedSeed = i3 % 128;
            int i4 = i3 % 2;
            z = true;
        }
        return z;
    }

    /**
     * Signals that the summary content changed; only the summary URI is notified, not per-account
     * URIs.
     */
    private void notifyChanged() {
        int i = shortcutSeed + 75;
        expandedSeed = i % 128;
        int i2 = i % 2;
        try {
            context.getContentResolver().notifyChange(ProviderContract2.Summary.contentUri(), null);
        } catch (Exception e) {
            throw e;
        }
        int i3 = expandedSeed + 99;
        shortcutSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Derives settings.hasSubscriptions from the list size, so an empty list gives false. A null
     * list fails at size().
     */
    public final void setSubscriptions(java.util.List<SubscriptionRecord> records) {
        int i = expandedSeed + 59;
        shortcutSeed = i % 128;
        int i2 = i % 2;
        ChatSettings settings = this.settings;
        int size = records.size();
        boolean z = false;
        if ((size > 0 ? 0 : 1) != 1) {
            int i3 = shortcutSeed + 85;
            expandedSeed = i3 % 128;
            int i4 = i3 % 2;
            z = true;
        } else {
            int i3 = expandedSeed + 29;
            shortcutSeed = i3 % 128;
            int i4 = i3 % 2;
        }
        // The flag is set before the values are replaced and the change is announced, so summary
        // observers never see the new list with the old flag.
        settings.hasSubscriptions = z;
        subscriptions.setValues(records);
        notifyChanged();
    }

    /**
     * Stores the visibility flag in settings without announcing a change.
     */
    public final void setVisible(boolean visible) {
        try {
            int seed;
            Exception e;
            try {
                seed = AccountCursor.expandedSeed;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i = seed + 119;
            int i1 = i % 128;
            try {
                shortcutSeed = i1;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if ((i % 2 == 0 ? 1 : 0) != 1) {
                this.settings.visible = visible;
            } else {
                this.settings.visible = visible;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            int i2 = shortcutSeed + 59;
            AccountCursor.expandedSeed = i2 % 128;
            int i3 = i2 % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Switches the selected account and notifies the summary URI so views showing it requery.
     */
    public final void select(int accountId) {
        int i = shortcutSeed + 107;
        expandedSeed = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            this.selectedId.setValue(accountId);
            notifyChanged();
            try {
                ((AccountCursor) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.selectedId.setValue(accountId);
            notifyChanged();
        }
    }

    /**
     * Reports syncing while the accounts data is invalidated or has no data yet. It returns false
     * only for valid, non-null data.
     */
    public final boolean isSyncing() {
        ObservableData accounts;
        boolean invalidated;
        try {
            accounts = this.accounts;
            invalidated = accounts.invalidated;
        } catch (Exception e) {
            throw e;
        }
        boolean z = false;
        int i;
        if (!invalidated) {
            int i1 = shortcutSeed + 69;
            expandedSeed = i1 % 128;
            int i2 = i1 % 2;
            if ((accounts.data != null ? 56 : 22) != 22) {
                i = shortcutSeed + 27;
            } else {
                z = true;
                i = shortcutSeed + 59;
            }
        } else {
            z = true;
            i = shortcutSeed + 59;
        }
        expandedSeed = i % 128;
        int i1 = i % 2;
        return z;
    }

    /**
     * Same rule as isSyncing, applied to the subscriptions list: true while invalidated or empty
     * of data.
     */
    public final boolean hasPendingSync() {
        int i = expandedSeed + 9;
        shortcutSeed = i % 128;
        int i2 = i % 2;
        ObservableData pending = this.subscriptions;
        if ((!pending.invalidated ? 3 : 41) == 3) {
            int i3 = expandedSeed + 59;
            shortcutSeed = i3 % 128;
            int i4 = i3 % 2;
            if ((pending.data != null ? 61 : 78) != 78) {
                int i5 = expandedSeed + 109;
                shortcutSeed = i5 % 128;
                int i6 = i5 % 2;
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule again for the selected account id: true while invalidated or while no id has been
     * loaded.
     */
    public final boolean isAccountSyncing() {
        boolean z;
        ObservableData selected;
        dataCheck: {
            regular: {
                try {
                    int i = expandedSeed + 43;
                    shortcutSeed = i % 128;
                    int i1 = i % 2;
                    z = false;
                    if ((i1 == 0 ? 1 : 0) != 1) {
                        break regular;
                    }
                    selected = selectedId;
                } catch (Exception e) {
                    throw e;
                }
                boolean invalidated;
                try {
                    invalidated = selected.invalidated;
                } catch (Exception e) {
                    throw e;
                }
                try {
                    ((AccountCursor) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (!invalidated) {
                    break dataCheck;
                }
                int i = expandedSeed + 67;
                shortcutSeed = i % 128;
                int i1 = i % 2;
                return true;
            }
            selected = selectedId;
            if (selected.invalidated) {
                int i = expandedSeed + 67;
                shortcutSeed = i % 128;
                int i1 = i % 2;
                return true;
            }
        }
        int i = shortcutSeed + 55;
        expandedSeed = i % 128;
        int i1 = i % 2;
        if ((selected.data != null ? 11 : 82) == 11) {
            return z;
        }
        int i2 = expandedSeed + 67;
        shortcutSeed = i2 % 128;
        int i3 = i2 % 2;
        return true;
    }

    /**
     * Invalidating accounts makes isSyncing report true even when data is present.
     */
    public final void markSyncing() {
        int i = expandedSeed + 83;
        shortcutSeed = i % 128;
        int i2 = i % 2;
        try {
            this.accounts.invalidated = true;
        } catch (Exception e) {
            throw e;
        }
        try {
            int i3 = expandedSeed + 99;
            shortcutSeed = i3 % 128;
            int i4 = i3 % 2;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    public final void markPendingSync() {
        int i = expandedSeed + 101;
        shortcutSeed = i % 128;
        if ((i % 2 == 0 ? 73 : 50) != 73) {
            this.subscriptions.invalidated = true;
        } else {
            try {
                this.subscriptions.invalidated = false;
            } catch (Exception e) {
                throw e;
            }
        }
    }

    /**
     * Invalidating the selected id makes isAccountSyncing report true even when an id is present.
     */
    public final void markAccountSync() {
        try {
            int seed;
            try {
                seed = AccountCursor.expandedSeed;
            } catch (Exception e) {
                throw e;
            }
            int i = seed + 13;
            int i1 = i % 128;
            Exception e;
            try {
                shortcutSeed = i1;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if ((i % 2 == 0 ? 93 : 11) != 93) {
                try {
                    this.selectedId.invalidated = true;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
            } else {
                this.selectedId.invalidated = true;
            }
            int i2 = shortcutSeed + 17;
            AccountCursor.expandedSeed = i2 % 128;
            if ((i2 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int i3 = 22 / 0;
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Replaces all bookings. Unlike setSubscriptions and select, no change notification is sent.
     */
    public final void setBookings(java.util.List<Booking> entries) {
        int i = expandedSeed + 79;
        shortcutSeed = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            this.bookings.setValues(entries);
        } else {
            this.bookings.setValues(entries);
            try {
                int i1 = 15 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
